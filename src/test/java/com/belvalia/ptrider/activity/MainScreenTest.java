package com.belvalia.ptrider.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvalia.ptrider.AppTest;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.TestApp;
import com.belvalia.ptrider.activity.home.MessageActivity;
import com.belvalia.ptrider.activity.home.MoneySListActivity;
import com.belvalia.ptrider.activity.login.LoginActivity;
import com.belvalia.ptrider.activity.login.RiderCerActivity;
import com.belvalia.ptrider.activity.person.agent.AgentActivity;
import com.belvalia.ptrider.activity.person.agent.AgentPayActivity;
import com.belvalia.ptrider.activity.person.info.PersonInfoActivity;
import com.belvalia.ptrider.activity.person.other.RiderFailActivity;
import com.belvalia.ptrider.activity.person.setting.FeedbackListActivity;
import com.belvalia.ptrider.activity.person.setting.LogoutActivity;
import com.belvalia.ptrider.activity.person.setting.SettingActivity;
import com.belvalia.ptrider.activity.person.wallet.WalletActivity;
import com.belvalia.ptrider.fragment.tabbar.HomeFragment;
import com.belvalia.ptrider.fragment.tabbar.PersonFragment;
import com.belvalia.ptrider.model.GeneralModel;
import com.belvalia.ptrider.networking.ApiConstants;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.HttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The main screen's pages and bottom bar, the home dashboard, the unread badge and the personal page. */
public class MainScreenTest extends AppTest {

    /**
     * The found view is cast to TextView, so an id that is missing or is not a text view fails the
     * test with an exception rather than an assertion.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The fragment's view must already exist; position i is read through rowOf from the fragment's
     * recyclerView.
     */
    private static View row(Fragment f, int i) {
        return rowOf((RecyclerView) f.getView().findViewById(R.id.recyclerView), i);
    }

    /** The app started again on a saved session. */
    private static MainActivity restart() {
        // Order matters here. login leaves the session in preferences, freshProcess then empties
        // DataSource and the other singletons, so launch can only find the rider through what was
        // saved.
        login(TEL, PASS);
        TestApp.freshProcess();
        return launch();
    }

    /** What another client of the same rider does on the server meanwhile. */
    private static void call(String url, String... kv) {
        // kv is read as key, value pairs, so ("ordernum", "QJ2401011", "leixing", "4") becomes
        // {ordernum=QJ2401011, leixing=4}. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        // A one-element array lets the callback lambda record the outcome. It turns true only when
        // the body contains "resultstutas":true, so a refused call never satisfies the wait below.
        boolean[] done = {false};
        HttpUtil.getInstance().networking(url, map, null, (body, code) -> done[0] = body.contains("\"resultstutas\":true"));
        waitUntil(url, () -> done[0]);
    }

    private static Button button(View v, String label) {
        // Depth-first search for the first Button whose text equals label. It returns null when
        // none matches.
        if (v instanceof Button && label.equals(((Button) v).getText().toString())) return (Button) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = button(((ViewGroup) v).getChildAt(i), label);
            if (b != null) return b;
        }
        return null;
    }

    private static String names(List<GeneralModel> list) {
        // Names are joined in list order, so the assertions check both the entries and their
        // order.
        return list.stream().map(GeneralModel::getName).collect(Collectors.joining(","));
    }

    @Test
    public void homeShowsTheRidersNumbersAndActivitiesAndPullDownReloadsThem() throws Exception {
        HomeFragment home = page(restart(), HomeFragment.class);
        View v = home.getView();
        // content_layout turning visible is the sign that the dashboard data has been shown; the
        // text checks below depend on it.
        waitUntil("the dashboard", () -> v.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        // Area, points, merchant count and money are joined with spaces so one assertion covers
        // all four.
        assertEquals("桃源镇 230 14 240.50", text(v, R.id.area_textView) + " " + text(v, R.id.jf_textView) + " "
                + text(v, R.id.mer_textView) + " " + text(v, R.id.money_textView));
        View card = row(home, 0);
        assertEquals("月度拉新活动", text(card, R.id.t_textView));
        // Accepts a range from the 1st of some month to another date, e.g. "2024-03-01 至
        // 2024-03-31", so the test holds in any month.
        assertTrue(text(card, R.id.time_textView).matches("\\d{4}-\\d\\d-01 至 \\d{4}-\\d\\d-\\d\\d"));
        assertEquals("本月邀请20位会员开通VIP，额外奖励现金100元。", text(card, R.id.content_textView));
        assertEquals("  完成进度：7/20  ", text(card, R.id.p_textView));
        // Keeps the digits between the full-width colon and the slash: "  完成进度：3/50  " gives 3.
        // That value is the base for the +1 expected after the pickup.
        int done = Integer.parseInt(text(row(home, 1), R.id.p_textView).replaceAll(".*：(\\d+)/.*", "$1"));
        // More than one entry is awaited because the expected list begins with 全部, so a single
        // entry would not yet hold the couriers.
        waitUntil("the filters", () -> DataSource.getInstance().kdList.size() > 1);
        assertEquals("全部,桃源村,李家村,张庄村", names(DataSource.getInstance().cunList));
        assertEquals("全部,迅达快递,飞鸿速运,安捷物流,通途快运", names(DataSource.getInstance().kdList));

        // A pickup made by another client. The expected values after the reload show its effect:
        // points go from 230 to 231, money from 240.50 to 243.50, and the second activity's
        // progress goes up by one.
        call(ApiConstants.doqujian, "ordernum", "QJ2401011", "leixing", "4");
        SmartRefreshLayout pull = v.findViewById(R.id.refreshLayout);
        // autoRefresh starts the same reload a pull-down would.
        pull.autoRefresh();
        waitUntil("the reloaded points", () -> "231".equals(text(v, R.id.jf_textView)));
        assertEquals("243.50", text(v, R.id.money_textView));
        assertEquals("  完成进度：" + (done + 1) + "/50  ", text(row(home, 1), R.id.p_textView));

        standIn("activities").clear();
        pull.autoRefresh();
        waitUntil("the empty strip hidden", () -> v.findViewById(R.id.recyclerView).getVisibility() == View.GONE);
    }

    @Test
    public void badgeShowsTheUnreadTotalOpensMessagesAndTheTimerHidesItAtZero() {
        View home = page(restart(), HomeFragment.class).getView();
        TextView badge = home.findViewById(R.id.number_textView);
        waitUntil("the badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("7", badge.getText().toString());
        click(home.findViewById(R.id.message_imageView));
        open(MessageActivity.class);
        click(home.findViewById(R.id.message_layout));
        open(MessageActivity.class);

        // Read elsewhere: the timer's tick, a minute on, hides the badge.
        call(ApiConstants.messxitong, "pageindex", "0");
        // Fetching page 0 of both the system messages and the announcements is what marks them
        // read on the server, per the comment above.
        call(ApiConstants.messgonggao, "pageindex", "0");
        // 59 seconds leaves the badge visible; the next second reaches a full minute and the
        // timer's tick hides it. This shows that the tick comes no earlier than one minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        waitUntil("a moment", () -> true);
        assertEquals(View.VISIBLE, badge.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("the badge hidden", () -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void withBothLocationProvidersOffThePromptOpensTheLocationSettings() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS off but network on: a single enabled provider must not bring up the prompt.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        launch();
        assertNull("one provider is enough", ShadowDialog.getLatestDialog());

        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        launch();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // 取消 only dismisses the dialog. The next launch shows the prompt again for the 去开启 case.
        click(button(prompt.getWindow().getDecorView(), "取消"));
        assertFalse(prompt.isShowing());

        launch();
        prompt = ShadowDialog.getLatestDialog();
        click(button(prompt.getWindow().getDecorView(), "去开启"));
        assertFalse(prompt.isShowing());
        Intent intent;
        // Started intents are drained until the location settings one appears, because other
        // activities may have been started first. intent is null if it never does.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(intent.getAction()));
        assertNotNull("the system location settings", intent);
    }

    @Test
    public void bottomBarSwitchesPagesAndANewLoginReturnsToAReloadedHomePage() {
        MainActivity main = login(TEL, PASS);
        ViewPager pager = main.findViewById(R.id.viewPager);
        int[] tabs = {R.id.home_textView, R.id.delivery_textView, R.id.receiving_textView, R.id.person_textView};
        // The order 1, 2, 0, 3 covers every tab, including a jump back to 0 from a later page.
        for (int i : new int[]{1, 2, 0, 3}) {
            click(main, tabs[i]);
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < 4; j++) {
                // Only the selected tab is colorRed; each of the other three must be lgColor.
                assertEquals(main.getColor(i == j ? R.color.colorRed : R.color.lgColor), ((TextView) main.findViewById(tabs[j])).getCurrentTextColor());
            }
        }
        // 我的 -> 设置 -> 退出登录, then another rider signs in.
        personRow(main, 5);
        // Row 4 of the settings list is the one that leads to LogoutActivity here.
        click(rowOf((RecyclerView) open(SettingActivity.class).findViewById(R.id.recyclerView), 4));
        click(open(LogoutActivity.class), R.id.submit_textView);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.tel_editText, "13800000003");
        type(login, R.id.password_editText, PASS);
        click(login, R.id.login_textView);
        started(MainActivity.class);
        // The same MainActivity instance is checked after the new login: the pager must be back on
        // page 0, showing the second rider's data.
        View home = page(main, HomeFragment.class).getView();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("柳湾镇", text(home, R.id.area_textView));
        // The points are awaited because they arrive with the reload, while the area is asserted
        // at once.
        waitUntil("the new rider's points", () -> "310".equals(text(home, R.id.jf_textView)));
        assertEquals("5", text(home, R.id.mer_textView));
    }

    @Test
    public void personalPageRowsLeadByTheRidersStates() {
        MainActivity main = login(TEL, PASS);
        click(main, R.id.person_textView);
        PersonFragment me = page(main, PersonFragment.class);
        assertEquals("小明骑手", text(me.getView(), R.id.nickname_textView));
        click(me.getView().findViewById(R.id.head_layout));
        started(PersonInfoActivity.class);
        Class<?>[] targets = {RiderCerActivity.class, AgentActivity.class, WalletActivity.class, MoneySListActivity.class,
                FeedbackListActivity.class, SettingActivity.class};
        for (int i = 0; i < targets.length; i++) {
            personRow(main, i);
            // The default is i != 0. For row 0 the assertion passes only if isPerson is present
            // and true; for the other rows it fails only if the extra is explicitly false.
            assertTrue(started(targets[i]).getBooleanExtra("isPerson", i != 0));
        }
        assertEquals("已认证", text(row(me, 0), R.id.state_textView));
        assertEquals(View.GONE, row(me, 1).findViewById(R.id.state_textView).getVisibility());

        // Certification failed; agent under review (no screen); agent approved with the fee unpaid.
        Object[][] riders = {{"13800000002", "认证失败", RiderFailActivity.class, "", AgentActivity.class},
                {"13800000003", "已认证", null, "审核中", null}, {"13800000004", "待缴纳保证金", null, "待缴纳代理费", AgentPayActivity.class}};
        for (Object[] r : riders) {
            // Clearing the preferences and the singletons makes each rider's login start with no
            // trace of the previous rider.
            prefs().edit().clear().commit();
            TestApp.freshProcess();
            main = login((String) r[0], PASS);
            click(main, R.id.person_textView);
            PersonFragment page = page(main, PersonFragment.class);
            assertEquals(r[1], text(row(page, 0), R.id.state_textView));
            if (r[2] != null) {
                personRow(main, 0);
                started((Class<?>) r[2]);
            }
            TextView agent = row(page, 1).findViewById(R.id.state_textView);
            // A hidden state view counts as "", so the hidden case is checked by the same
            // comparison as the shown ones.
            assertEquals(r[3], agent.getVisibility() == View.VISIBLE ? agent.getText().toString() : "");
            personRow(main, 1);
            // For the rider under review, tapping the agent row must start nothing.
            if (r[4] == null) assertNull(nextStarted());
            else started((Class<?>) r[4]);
        }
    }
}
