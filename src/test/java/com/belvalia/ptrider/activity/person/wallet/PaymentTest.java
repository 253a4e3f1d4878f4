/*
 * Tests paying the rider deposit and the agent fee from the personal page, with WeChat Pay's
 * answer replayed into the app and Alipay failing for lack of the Alipay app. submitToWeChat waits
 * until the WeChat SDK logs its sendReq call, then weChatAnswers builds a PayResp, sends it
 * through the SDK's message channel to WXPayEntryActivity and opens that activity so it handles
 * the answer. The backend record is then read with user to check what the server stored.
 */
package com.belvalia.ptrider.activity.person.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptrider.AppTest;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.activity.MainActivity;
import com.belvalia.ptrider.activity.login.RiderMoneyActivity;
import com.belvalia.ptrider.activity.person.agent.AgentPayActivity;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Paying the rider deposit and the agent fee by WeChat or Alipay. */
public class PaymentTest extends AppTest {

    private static final String RIDER4 = "13800000004";

    /**
     * Reads the user's record directly from the server's getuserinfo endpoint, independent of the
     * app's cached model.
     */
    static JSONObject user(String userid) {
        return api("getuserinfo", "userid", userid).getJSONObject("result");
    }

    /** The WeChat app's answer to a payment, sent to the app's WXPayEntryActivity as WeChat sends it. */
    private static void weChatAnswers(int errCode) {
        // toBundle writes the response fields, such as errCode, into the bundle; the token key and
        // the sendresp content with the pay app id shape the message like one WeChat sends to this
        // app.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + ApiConstants.WxPayAppId;
        args.bundle = bundle;
        args.launchMode = 1;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Sending only queues the start; opening the activity lets it read and handle the answer.
        open(WXPayEntryActivity.class);
    }

    /** Submits on a pay screen and waits until the WeChat SDK was asked to pay (no WeChat app here). */
    private static void submitToWeChat(Activity screen) {
        // Clears earlier logs, so only a sendReq logged by this submission ends the wait.
        ShadowLog.clear();
        click(screen, R.id.submit_textView);
        waitUntil("the WeChat pay request", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq")));
    }

    private static int tick(Activity screen, int id) {
        // Returns the resource id the tick image's drawable was created from, so choose and
        // unchoose can be told apart.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void depositIsPaidByWeChatFromThePersonalPage() throws Exception {
        MainActivity main = login(RIDER4, PASS);
        personRow(main, 0);
        RiderMoneyActivity pay = open(RiderMoneyActivity.class);
        assertEquals("¥200.00", text(pay, R.id.money_textView));

        submitToWeChat(pay);
        // In the WeChat SDK, -2 means the user cancelled; the app shows a failure toast and starts
        // nothing.
        weChatAnswers(-2);
        assertEquals("支付失败!", toast());
        assertEquals(null, nextStarted());

        submitToWeChat(pay);
        weChatAnswers(0);
        assertEquals("支付成功!", toast());
        open(MainActivity.class);
        // Only WeChat's server tells the backend a payment was made: the app marks nothing paid.
        assertEquals("4", user("4").getString("stateqs"));
    }

    @Test
    public void agentFeeByAlipayFailsWithoutAlipayAndWeChatIsTickedWhenTapped() throws Exception {
        MainActivity main = login(RIDER4, PASS);
        personRow(main, 1);
        AgentPayActivity pay = open(AgentPayActivity.class);
        assertEquals("¥1000.00", text(pay, R.id.money_textView));

        click(pay, R.id.alipay_layout);
        assertEquals(R.drawable.choose, tick(pay, R.id.alipay_imageView));
        assertEquals(R.drawable.unchoose, tick(pay, R.id.wechat_imageView));
        // The Alipay SDK refuses a call within 3 s of the clock's start as a repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        click(pay, R.id.submit_textView);
        waitForToast("支付失败!");
        assertEquals(null, nextStarted());

        click(pay, R.id.wechat_layout);
        assertEquals(R.drawable.choose, tick(pay, R.id.wechat_imageView));
        assertEquals(R.drawable.unchoose, tick(pay, R.id.alipay_imageView));
        submitToWeChat(pay);
        weChatAnswers(0);
        assertEquals("支付成功!", toast());
        open(MainActivity.class);
        // The agent fee result is read from the server's dstate field.
        assertEquals("2", user("4").getString("dstate"));
    }

}
