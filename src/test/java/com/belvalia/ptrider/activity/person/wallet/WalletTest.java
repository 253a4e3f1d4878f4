/*
 * Tests the wallet: balances, paged money records and a date filter, withdrawal checks and
 * submission, the WeChat binding asked for before a withdrawal or refund, and the deposit refund.
 * Each test's WeChat identity comes from the wechat.unionid and wechat.openid system properties,
 * reset to empty before and after every test. wallet builds WalletActivity from the intent the
 * personal row started and registers an adapter observer before the activity starts, so it can
 * wait for the first loaded answer. Dialog buttons are found by their text in the topmost dialog's
 * view tree.
 */
package com.belvalia.ptrider.activity.person.wallet;

import static com.belvalia.ptrider.activity.person.wallet.PaymentTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.ptrider.AppTest;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.activity.MainActivity;
import com.belvalia.ptrider.adapter.WalletAdapter;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.networking.DataSource;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The wallet, WeChat binding, withdrawal and the deposit refund. */
public class WalletTest extends AppTest {

    @Before
    @After
    public void noWeChatIdentity() {
        weChat("");
    }

    private static void weChat(String unionid) {
        System.setProperty("wechat.unionid", unionid);
        // The openid is derived from the unionid, for example "open-wx-union-3", and is empty when
        // the unionid is empty.
        System.setProperty("wechat.openid", unionid.isEmpty() ? "" : "open-" + unionid);
    }

    /** Taps the button with this text in the dialog on top. */
    private static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("dialog showing", dialog.isShowing());
        View button = find(dialog.getWindow().getDecorView(), text);
        assertTrue("no button " + text, button != null);
        click(button);
    }

    private static String dialogText() {
        StringBuilder out = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Only views currently shown are collected, so hidden texts in the dialog do not match.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // The instanceof check in the loop condition makes plain views end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The wallet from the personal page, with its records loaded: the list's first answer, as its empty view is a row too. */
    private static ActivityController<WalletActivity> wallet(MainActivity main) {
        personRow(main, 2);
        // Only created here, so the observer is registered before start and resume send the first
        // request.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, started(WalletActivity.class)).create();
        boolean[] answered = {false};
        ((RecyclerView) wallet.get().findViewById(R.id.recyclerView)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        wallet.start().postCreate(null).resume().visible();
        // Both conditions are needed: the empty view is a row too, so a row count alone could pass
        // before any records arrived.
        waitUntil("the records", () -> answered[0] && rows(wallet.get()) > 0);
        return wallet;
    }

    private static int rows(WalletActivity wallet) {
        return ((RecyclerView) wallet.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** A row of the money records: its title and amount. */
    private static String record(WalletActivity wallet, int row) {
        GeneralModel item = ((WalletAdapter) ((RecyclerView) wallet.findViewById(R.id.recyclerView)).getAdapter()).getItem(row);
        return item.getBiaoti() + " " + item.getJine();
    }

    @Test
    public void walletShowsMoneyAndPagedRecordsBetweenTwoDates() throws Exception {
        // Three withdrawals of 1.00 for user 1 before login: the balance drops from 140.50 to
        // 137.50, and the newest record is 提现 -1.00.
        for (int i = 0; i < 3; i++) {
            api("tixian", "userid", "1", "jine", "1");
        }
        MainActivity main = login(TEL, PASS);
        click(main, R.id.money_layout);
        WalletActivity fromHome = open(WalletActivity.class);
        assertEquals("¥ 137.50", text(fromHome, R.id.money_textView));
        assertEquals("¥ 200.00", text(fromHome, R.id.b_money_textView));

        WalletActivity wallet = wallet(main).get();
        assertEquals(10, rows(wallet));
        assertEquals("提现 -1.00", record(wallet, 0));
        SmartRefreshLayout more = wallet.findViewById(R.id.refreshLayout);
        // The failed load must not stop the next attempt from loading page 2.
        withoutRider("1", more::autoLoadMore); // the rider pulls the list up, and page 2 fails to load
        more.autoLoadMore();
        waitUntil("page 2", () -> rows(wallet) == 11);
        // With 11 records the second page is the last, so loading more is refused.
        assertFalse("no page 3", more.autoLoadMore());

        click(wallet, R.id.end_layout);
        // Tapping the end date first is refused until a start date is chosen.
        assertEquals("请先选择开始时间", toast());
        pickDate(wallet, R.id.start_layout, daysAgo(9));
        pickDate(wallet, R.id.end_layout, daysAgo(5));
        click(wallet, R.id.search_textView);
        // Only three records fall between 9 and 5 days ago.
        waitUntil("the records of 9 to 5 days ago", () -> rows(wallet) == 3);
        assertEquals("取件订单收入 QJ2401014 52.00", record(wallet, 0));
        assertEquals("提现 -100.00", record(wallet, 1));
        assertEquals("寄件订单收入 JJ2401014 45.50", record(wallet, 2));
    }

    @Test
    public void refundAsksForWeChatFirstAndGoesOnOnceBound() throws Exception {
        MainActivity main = login("13800000003", PASS);
        WalletActivity wallet = wallet(main).get();
        click(wallet, R.id.th_textView);
        assertTrue(dialogText().contains("退还保证金需要绑定微信，是否前去绑定?"));
        weChat("wx-union-3");
        tap("绑定");
        waitForToast("绑定成功!");
        assertEquals("1", DataSource.getInstance().userModel.getIsbangding());
        assertEquals("1", user("3").getString("isbangding"));

        click(wallet, R.id.th_textView);
        assertTrue(dialogText().contains("是否要退还保证金?"));
        tap("取消");
        // Cancelling leaves the deposit untouched on the server.
        assertEquals("200.00", user("3").getString("baozhengjin"));
    }

    @Test
    public void withdrawalAsksToBindWeChatAndAWeChatBoundElsewhereIsRefused() throws Exception {
        MainActivity main = login("13800000003", PASS);
        WalletActivity wallet = wallet(main).get();
        click(wallet, R.id.withdrawal_textView);
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        assertTrue(dialogText().contains("提现需要绑定微信，是否前去绑定?"));
        tap("绑定");
        // The identity is empty, so the bind attempt counts as cancelled.
        waitForToast("已取消绑定"); // no WeChat sign-in on this phone

        type(withdrawal, R.id.editText, "10");
        click(withdrawal, R.id.submit_textView);
        assertTrue("asks again", dialogText().contains("提现需要绑定微信，是否前去绑定?"));
        weChat("wx-union-1");
        tap("绑定");
        waitForToast("该微信已绑定其他账号");
        assertEquals("", user("3").getString("isbangding"));
        // The refused bind leaves the account unbound and the balance unchanged.
        assertEquals("88.00", user("3").getString("yue"));
    }

    @Test
    public void withdrawingAllLowersTheBalance() throws Exception {
        MainActivity main = login(TEL, PASS);
        ActivityController<WalletActivity> wallet = wallet(main);
        click(wallet.get(), R.id.withdrawal_textView);
        // The wallet is paused and stopped as if covered, so restart and resume later replay its
        // return.
        wallet.pause().stop();
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        // Only 122.00 of the 140.50 balance can be withdrawn.
        assertEquals("可提现金额：122.00元", text(withdrawal, R.id.m_textView));
        click(withdrawal, R.id.all_textView);
        assertEquals("122.00", text(withdrawal, R.id.editText));
        click(withdrawal, R.id.submit_textView);
        waitForToast("提交成功，请耐心等待审核!");
        assertTrue(withdrawal.isFinishing());

        wallet.restart().resume();
        // 140.50 minus the 122.00 withdrawn leaves 18.50.
        assertEquals("¥ 18.50", text(wallet.get(), R.id.money_textView));
        assertEquals("0.00", user("1").getString("tixianjine"));
        // Searching reloads the records, which now start with the new withdrawal.
        click(wallet.get(), R.id.search_textView);
        waitUntil("the new record", () -> "提现 -122.00".equals(record(wallet.get(), 0)));
    }

    @Test
    public void withdrawalRefusesNoAmountAndMoreThanIsWithdrawable() throws Exception {
        MainActivity main = login(TEL, PASS);
        click(wallet(main).get(), R.id.withdrawal_textView);
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        click(withdrawal, R.id.submit_textView);
        assertEquals("请输入要提现的金额!", toast());
        // 122.01 is one cent above the withdrawable amount.
        type(withdrawal, R.id.editText, "122.01");
        click(withdrawal, R.id.submit_textView);
        assertEquals("要提现的金额大于可提现金额!", toast());
        // A lone "." counts as no amount.
        type(withdrawal, R.id.editText, ".");
        click(withdrawal, R.id.submit_textView);
        assertEquals("请输入要提现的金额!", toast());
        // None of the refused attempts changed the server balance.
        assertEquals("140.50", user("1").getString("yue"));
    }

    @Test
    public void zeroBalanceAndZeroDepositAreRefused() {
        MainActivity main = login("13800000002", PASS);
        WalletActivity wallet = wallet(main).get();
        click(wallet, R.id.withdrawal_textView);
        assertEquals("您的余额为0，不能进行提现!", toast());
        click(wallet, R.id.th_textView);
        assertEquals("您的保证金为0!", toast());
        // Both refusals happen before any screen is started.
        assertNull(nextStarted());
    }

    @Test
    public void depositIsRefundedAfterConfirmingAndFallsDueAgain() throws Exception {
        MainActivity main = login(TEL, PASS);
        WalletActivity wallet = wallet(main).get();
        click(wallet, R.id.th_textView);
        tap("退还");
        waitForToast("退还成功!");
        assertTrue(wallet.isFinishing());
        assertEquals("0.00", user("1").getString("baozhengjin"));
        // After the refund this rider has the same stateqs, "4", as the rider PaymentTest has
        // paying the deposit, and the newest money record is the refund.
        assertEquals("4", user("1").getString("stateqs"));
        assertEquals("保证金退还", api("zijinlist", "userid", "1").getJSONObject("result").getJSONArray("list").getJSONObject(0).getString("biaoti"));
    }
}
