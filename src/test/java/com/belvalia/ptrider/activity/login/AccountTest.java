/*
 * Tests the account flows on the login screen: logging in with an SMS code, registering, replacing
 * a forgotten password, WeChat sign-in, and the agreement tick that every login needs. loginScreen
 * launches the app and can tick the agreement; requestCode asks for a code and returns the one
 * TestApp.server recorded for that phone; waitForMain waits for MainActivity to start; pickArea
 * chooses the four levels of an area. WeChat identities are passed in through the wechat.* system
 * properties, which are cleared after each test. Each login is confirmed through DataSource's
 * userId or userModel.
 */
package com.belvalia.ptrider.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.ptrider.AppTest;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.TestApp;
import com.belvalia.ptrider.activity.MainActivity;
import com.belvalia.ptrider.base.WebActivity;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** The account jobs on the login screen and the rules they rest on. */
public class AccountTest extends AppTest {

    /**
     * A phone number with no rider, used first to show refusals and then to register.
     */
    private static final String NEW_TEL = "13900000009";

    @After
    public void noWeChatIdentity() {
        // Clears all four properties so that no WeChat identity set by one test reaches the next
        // one; with none set, a WeChat tap ends in 已取消登录.
        for (String key : new String[]{"unionid", "openid", "name", "iconurl"}) {
            System.clearProperty("wechat." + key);
        }
    }

    @Test
    public void smsCodeLogsIn() {
        LoginActivity login = loginScreen(true);
        click(login, R.id.switch_textView);
        // After switching to code login, the switch offers 密码登录 to switch back.
        assertEquals("密码登录", text(login, R.id.switch_textView));
        assertEquals(View.VISIBLE, login.findViewById(R.id.code_layout).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.password_layout).getVisibility());

        type(login, R.id.tel_editText, "1380000000");
        click(login, R.id.code_textView);
        // A 10-digit number is refused at once on the screen, which is why toast() is enough here,
        // while the unregistered number needs a server reply and waitForToast.
        assertEquals("手机号码不正确", toast());
        type(login, R.id.tel_editText, NEW_TEL);
        click(login, R.id.code_textView);
        waitForToast("该手机号未注册");
        assertTrue("no countdown when refused", login.findViewById(R.id.code_textView).isEnabled());

        String code = requestCode(login, TEL);
        // Within the minute the login screen opened again, and registration, go on counting down.
        View again = Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.code_textView);
        waitUntil("the login screen's countdown", () -> !again.isEnabled());
        click(login, R.id.reg_textView);
        View reg = open(RegActivity.class).findViewById(R.id.code_textView);
        waitUntil("the registration's countdown", () -> !reg.isEnabled());
        // Picks a wrong code that can never be equal to the real one.
        type(login, R.id.code_editText, code.equals("000000") ? "000001" : "000000");
        click(login, R.id.login_textView);
        waitForToast("验证码错误");
        type(login, R.id.code_editText, code);
        click(login, R.id.login_textView);
        waitForMain();
        // Rider 1 is the one registered with TEL.
        assertEquals("1", DataSource.getInstance().userId);
    }

    @Test
    public void registrationCreatesTheRiderAndLogsIn() {
        LoginActivity login = loginScreen(true);
        click(login, R.id.reg_textView);
        RegActivity reg = open(RegActivity.class);
        type(reg, R.id.name_editText, "王小明");
        type(reg, R.id.tel_editText, TEL);
        type(reg, R.id.code_editText, "000000");
        type(reg, R.id.password_editText, "abc123");
        click(reg, R.id.reg_textView);
        // The area is checked before anything goes to the server; once it is set, TEL is refused
        // as already registered.
        assertEquals("请选择所在地区", toast());

        pickArea(reg, "东川省", "临江市", "江北区", "柳湾镇");
        assertEquals("东川省临江市江北区柳湾镇", text(reg, R.id.area_textView));
        click(reg, R.id.reg_textView);
        waitForToast("该手机号已注册");

        type(reg, R.id.tel_editText, NEW_TEL);
        type(reg, R.id.code_editText, requestCode(reg, NEW_TEL));
        click(reg, R.id.reg_textView);
        waitForToast("提交成功!");
        waitForMain();
        assertEquals(NEW_TEL, DataSource.getInstance().userModel.getTel());
        assertEquals("柳湾镇", DataSource.getInstance().userModel.getZhenname());
        // The town is kept apart, and the address is the four picked names joined together.
        assertEquals("东川省临江市江北区柳湾镇", DataSource.getInstance().userModel.getDizhi());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = loginScreen(true);
        click(login, R.id.forget_textView);
        ForgetActivity forget = open(ForgetActivity.class);
        type(forget, R.id.tel_editText, TEL);
        type(forget, R.id.code_editText, requestCode(forget, TEL));
        type(forget, R.id.password_editText, "654321");
        type(forget, R.id.sure_password_editText, "654320");
        click(forget, R.id.submit_textView);
        // A mismatched confirmation is refused before anything is sent.
        assertEquals("新密码与确认密码不一致", toast());
        type(forget, R.id.sure_password_editText, "654321");
        click(forget, R.id.submit_textView);
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());

        type(login, R.id.tel_editText, TEL);
        type(login, R.id.password_editText, PASS);
        click(login, R.id.login_textView);
        // The old PASS no longer works once the password is replaced.
        waitForToast("密码错误");
        type(login, R.id.password_editText, "654321");
        click(login, R.id.login_textView);
        waitForMain();
        assertEquals("1", DataSource.getInstance().userId);
    }

    @Test
    public void weChatSignInLogsInTheBoundRider() {
        LoginActivity login = loginScreen(true);
        click(login, R.id.wechat_imageView);
        // With no WeChat properties set, sign-in is cancelled and nothing is started.
        waitForToast("已取消登录");
        assertNull(nextStarted());

        // wx-union-1 is bound to rider 1, so this sign-in logs in at once.
        weChat("wx-union-1", "小明");
        click(login, R.id.wechat_imageView);
        waitForMain();
        assertEquals("1", DataSource.getInstance().userId);
        assertEquals(TEL, DataSource.getInstance().userModel.getTel());
    }

    @Test
    public void firstWeChatSignInRegistersAndBinds() {
        LoginActivity login = loginScreen(true);
        weChat("wx-union-new", "新骑手");
        click(login, R.id.wechat_imageView);
        RegActivity reg = open(RegActivity.class);
        // An unknown union id opens registration, which carries that unionid for binding.
        assertEquals("wx-union-new", reg.unionid);

        pickArea(reg, "西岭省", "云台市", "青石区", "龙泉镇");
        type(reg, R.id.name_editText, "新骑手");
        type(reg, R.id.tel_editText, NEW_TEL);
        type(reg, R.id.code_editText, requestCode(reg, NEW_TEL));
        type(reg, R.id.password_editText, "abc123");
        click(reg, R.id.reg_textView);
        waitForToast("绑定成功!");
        waitForMain();
        assertEquals(NEW_TEL, DataSource.getInstance().userModel.getTel());
        // After binding, isbangding is not empty.
        assertFalse("bound to WeChat", DataSource.getInstance().userModel.getIsbangding().isEmpty());
    }

    @Test
    public void agreementPagesAndTheTickThatEveryLoginNeeds() throws Exception {
        LoginActivity login = loginScreen(false);
        String[][] pages = {{"用户协议", ApiConstants.registeredUrl}, {"隐私政策", ApiConstants.policyUrl}};
        int[] links = {R.id.xy_textView, R.id.zc_textView};
        // Each link opens WebActivity with the page's title and url, and the page the server sends
        // contains that title.
        for (int i = 0; i < 2; i++) {
            click(login, links[i]);
            WebActivity web = open(WebActivity.class);
            assertEquals(pages[i][0], text(web, R.id.title_nav));
            WebView view = web.findViewById(R.id.webView);
            assertEquals(pages[i][1], shadowOf(view).getLastLoadedUrl());
            assertTrue(new String(served(pages[i][1]), StandardCharsets.UTF_8).contains(pages[i][0]));
        }

        String refused = "请同意用户协议和隐私政策!";
        type(login, R.id.tel_editText, TEL);
        type(login, R.id.password_editText, PASS);
        click(login, R.id.login_textView);
        assertEquals(refused, toast());
        // Resetting between attempts stops toast() from passing on the toast from the attempt
        // before.
        ShadowToast.reset();
        weChat("wx-union-1", "小明");
        click(login, R.id.wechat_imageView);
        assertEquals(refused, toast());
        ShadowToast.reset();
        click(login, R.id.switch_textView);
        type(login, R.id.code_editText, "123456");
        click(login, R.id.login_textView);
        assertEquals(refused, toast());
        // None of the three ways started a screen.
        assertNull(nextStarted());

        click(login, R.id.check_layout);
        // The tick survives a restart in a fresh process, and so does removing it.
        login = restart();
        assertEquals(R.drawable.choose, shadowOf(((ImageView) login.findViewById(R.id.check_imageView)).getDrawable()).getCreatedFromResId());
        click(login, R.id.check_layout);
        login = restart();
        assertEquals(R.drawable.unchoose, shadowOf(((ImageView) login.findViewById(R.id.check_imageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void registrationRefusesPasswordsUnderSixOrOverEighteenCharacters() {
        LoginActivity login = loginScreen(true);
        click(login, R.id.reg_textView);
        RegActivity reg = open(RegActivity.class);
        pickArea(reg, "东川省", "临江市", "江北区", "桃源镇");
        type(reg, R.id.name_editText, "王小明");
        type(reg, R.id.code_editText, requestCode(reg, NEW_TEL));
        type(reg, R.id.password_editText, "12345");
        click(reg, R.id.reg_textView);
        // The allowed length is 6 to 18: 5 characters and 19 characters are both refused.
        assertEquals("密码位数不能少于6位", toast());
        type(reg, R.id.password_editText, "1234567890123456789");
        click(reg, R.id.reg_textView);
        assertEquals("密码位数不能大于18位", toast());

    }

    // ---- helpers

    private static LoginActivity loginScreen(boolean agree) {
        // launch comes first, and the login screen is then taken from what it started.
        launch();
        LoginActivity login = open(LoginActivity.class);
        if (agree) {
            click(login, R.id.check_layout);
        }
        return login;
    }

    private static LoginActivity restart() {
        // freshProcess before launch shows what the app has kept, not what is still in memory.
        TestApp.freshProcess();
        launch();
        return open(LoginActivity.class);
    }

    private static void weChat(String unionid, String name) {
        System.setProperty("wechat.unionid", unionid);
        // The openid is built from the unionid, and the icon url is left empty.
        System.setProperty("wechat.openid", "open-" + unionid);
        System.setProperty("wechat.name", name);
        System.setProperty("wechat.iconurl", "");
    }

    /** Taps 获取验证码 and reads the code the stand-in's console shows, once the countdown runs. */
    private static String requestCode(Activity screen, String tel) {
        type(screen, R.id.tel_editText, tel);
        click(screen, R.id.code_textView);
        // A countdown only starts when the code request is accepted; its label ends in "s", and
        // only then is the code read back for this phone.
        waitUntil("the countdown", () -> !screen.findViewById(R.id.code_textView).isEnabled());
        assertTrue(text(screen, R.id.code_textView).endsWith("s"));
        return TestApp.server.lastCode(tel);
    }

    /** Waits until MainActivity is started, passing the screens started before it. */
    private static void waitForMain() {
        waitUntil("MainActivity", () -> {
            // nextStarted only looks; getNextStartedActivity takes a start off the queue, so
            // screens started before MainActivity are dropped until it is at the front.
            while (nextStarted() != null && !MainActivity.class.getName().equals(nextStarted())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return nextStarted() != null;
        });
        // Takes MainActivity off the queue too, so later nextStarted checks do not see it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps province, city, county and town in the TownBox, then 确定. */
    private static void pickArea(Activity screen, String... names) {
        click(screen, R.id.area_layout);
        Dialog box = ShadowDialog.getLatestDialog();
        RecyclerView rows = box.findViewById(R.id.recyclerView);
        for (String name : names) {
            // A one-element array, because the lambda cannot assign a local variable.
            View[] row = new View[1];
            waitUntil("row " + name, () -> {
                // Only laid-out rows are scanned, and the wait repeats until the name shows up,
                // since each level replaces the rows after the tap before it.
                for (int i = 0; i < rows.getChildCount(); i++) {
                    TextView label = rows.getChildAt(i).findViewById(R.id.name_textView);
                    if (name.equals(label.getText().toString())) row[0] = rows.getChildAt(i);
                }
                return row[0] != null;
            });
            click(row[0]);
        }
        click(box.findViewById(R.id.sure_textView));
        // 确定 has to close the box.
        assertFalse(box.isShowing());
    }
}
