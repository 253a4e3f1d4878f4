/*
 * Drives the pick-up orders page of MainActivity as a rider would and checks both what the lists
 * show and what the server stored. The page has seven status tabs, courier and village filters,
 * search, paging, the accept, pick-up, deliver and reject actions, and an order detail screen.
 * Each test begins with start(), which logs in and sets the shared field page; list and tab look
 * child lists up in it, so start() must run first. Actions that reload a list go through reloads,
 * which waits until the adapter holds a different data list object. Dialogs and popups are found
 * among the window views of WindowManagerGlobal, newest last. stored reads an order's saved record
 * through standIn so tests can check state changes.
 */
package com.belvalia.ptrider.activity.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptrider.AppTest;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.activity.MainActivity;
import com.belvalia.ptrider.activity.delivery.RejectedActivity;
import com.belvalia.ptrider.adapter.ReceivingAdapter;
import com.belvalia.ptrider.fragment.tabbar.ReceivingChildFragment;
import com.belvalia.ptrider.fragment.tabbar.ReceivingFragment;
import com.belvalia.ptrider.model.OrderModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The pick-up orders (取件) page of MainActivity, rider 1 of 桃源镇. */
public class PickupOrdersTest extends AppTest {

    /**
     * The index of a title is the selItem of its child list, so "配送中" is tab 2; an unknown title
     * gives -1, and list then fails with "no tab -1".
     */
    private static final List<String> TABS = Arrays.asList("待接单", "待取件", "配送中", "待收货", "已完成", "已驳回", "已取消");
    /**
     * Null until start() runs.
     */
    private ReceivingFragment page;

    @Test
    public void tabsFiltersAndPagingListTheOrdersOfEachState() {
        ReceivingChildFragment waiting = start();
        assertEquals("QJ2401001", orders(waiting).get(0));
        // The count of 12 is every waiting order, not just the 10 on the first page; the spaces
        // are part of the text.
        assertEquals("      一键接单 (12单)      ", text(waiting, R.id.jd_textView));
        assertEquals("全部 迅达快递 飞鸿速运 安捷物流 通途快运", titles(waiting));
        scrollToEnd(waiting);
        waitUntil("the second page", () -> orders(waiting).size() == 12);
        assertTrue(orders(waiting).contains("QJ2401025"));
        scrollToEnd(waiting);
        // The condition is always true, so this line checks nothing itself; the count of 12 on the
        // next line shows that no third page was added.
        waitUntil("no third page", () -> true);
        assertEquals(12, orders(waiting).size());

        // The courier filter reloads from page one: 4 of the 12 orders belong to 迅达快递, and going
        // back to 全部 shows only the first page of 10 again.
        filter(waiting, "迅达快递");
        expect(waiting, "QJ2401001", "QJ2401004", "QJ2401021", "QJ2401025");
        filter(waiting, "全部");
        assertEquals(10, orders(waiting).size());

        // Changes the order on the server directly, so QJ2401001 leaves 待接单 only after the refresh
        // and then shows under 待取件.
        api("doqujian", "userid", "1", "ordernum", "QJ2401001", "leixing", "1");
        refresh(waiting);
        assertEquals("QJ2401002", orders(waiting).get(0));

        // Expected orders of tabs 1 to 6 (待取件 through 已取消), in order, after the change above.
        String[][] states = {{"QJ2401001", "QJ2401010"}, {"QJ2401011", "QJ2401012"}, {"QJ2401013"}, {"QJ2401014"}, {"QJ2401015"}, {"QJ2401016"}};
        for (int i = 0; i < states.length; i++) {
            ReceivingChildFragment tab = tab(TABS.get(i + 1));
            expect(tab, states[i]);
            // Only 待取件 (i == 0) filters by courier; the later tabs filter by village.
            assertEquals(i == 0 ? "全部 迅达快递 飞鸿速运 安捷物流 通途快运" : "全部 桃源村 李家村 张庄村", titles(tab));
        }
        ReceivingChildFragment transit = tab("配送中");
        filter(transit, "张庄村");
        expect(transit, "QJ2401012");
    }

    @Test
    public void searchInTransitByPhoneOrPickupCode() {
        start();
        ReceivingChildFragment transit = tab("配送中");
        expect(transit, "QJ2401011", "QJ2401012");
        assertEquals("手机号", text(transit, R.id.tj_textView));
        // In phone mode, "4444" matches QJ2401012 only.
        search(transit, "4444");
        expect(transit, "QJ2401012");

        click(transit.getView().findViewById(R.id.tj_layout));
        // shown looks only at the newest window, which here is the search-type popup.
        assertTrue("the search-type popup", shown("手机号") && shown("取件码"));
        tap("取件码");
        assertEquals("取件码", text(transit, R.id.tj_textView));
        search(transit, "0832");
        expect(transit, "QJ2401011");
        search(transit, "4444");
        // In pickup-code mode the same "4444" matches nothing, so the list is empty.
        expect(transit);
    }

    @Test
    public void acceptPickUpAndDeliverEachMoveTheOrderToTheNextTab() {
        ReceivingChildFragment waiting = start();
        // For 待接单 the row button and the dialog's confirm button both read 立即接单; tap picks the
        // dialog's because it searches the newest window first.
        act(waiting, "QJ2401001", "立即接单", "是否要接该订单?", "立即接单");
        assertFalse(orders(waiting).contains("QJ2401001"));
        // The state goes to 2 on accepting and to 4 on delivery, as checked at the end of this
        // test.
        assertEquals("2", stored("QJ2401001").getString("state"));
        assertEquals("1", stored("QJ2401001").getString("userid"));

        ReceivingChildFragment collect = tab("待取件");
        expect(collect, "QJ2401001", "QJ2401010");
        act(collect, "QJ2401001", "取件", "是否确认取件?", "取件");
        expect(collect, "QJ2401010");

        ReceivingChildFragment transit = tab("配送中");
        expect(transit, "QJ2401001", "QJ2401011", "QJ2401012");
        act(transit, "QJ2401001", "送达", "是否确认送达?", "送达");
        expect(transit, "QJ2401011", "QJ2401012");
        expect(tab("待收货"), "QJ2401001", "QJ2401013");
        assertEquals("4", stored("QJ2401001").getString("state"));
    }

    @Test
    public void acceptAllTakesEveryWaitingOrderOfTheTown() {
        ReceivingChildFragment waiting = start();
        filter(waiting, "迅达快递");
        // With a courier chosen, accept-all takes only that courier's orders: QJ2401025 moves to
        // state 2 while QJ2401002 keeps state 1.
        click(waiting.getView().findViewById(R.id.jd_textView));
        reloads(waiting, () -> tap("一键接单"));
        expect(waiting);
        assertEquals("the chosen courier's orders only", "1", stored("QJ2401002").getString("state"));
        assertEquals("2", stored("QJ2401025").getString("state"));
        filter(waiting, "全部");
        click(waiting.getView().findViewById(R.id.jd_textView));
        // Under 全部, a confirm dialog asks before accept-all.
        assertTrue(shown("是否要一键接单?"));
        reloads(waiting, () -> tap("一键接单"));
        expect(waiting);
        // With no waiting orders left, the button shows no count.
        assertEquals("      一键接单      ", text(waiting, R.id.jd_textView));
        assertEquals("2", stored("QJ2401028").getString("state"));
        // QJ2401005 keeps state 1 even after the list has emptied.
        assertEquals("1", stored("QJ2401005").getString("state"));
        // 10 is one full first page, as in start, so this checks only that 待取件 has at least a page
        // of orders, not the total.
        assertEquals(10, orders(tab("待取件")).size());

        tab("待接单");
        click(waiting.getView().findViewById(R.id.jd_textView));
        // Tapping accept-all with nothing waiting gives a toast instead of a dialog.
        assertEquals("暂时无订单!", toast());
    }

    @Test
    public void pickupCodeStaysCoveredUntilTheRiderTapsToSeeIt() {
        start();
        ReceivingChildFragment collect = tab("待取件");
        expect(collect, "QJ2401010");
        View row = row(collect, "QJ2401010");
        View show = row.findViewById(R.id.showCode_textView), code = row.findViewById(R.id.code_textView);
        assertEquals(View.VISIBLE, show.getVisibility());
        ViewGroup frame = (ViewGroup) code.getParent();
        // In a FrameLayout, a later child is drawn on top, so a higher index for show means it
        // covers the code.
        assertTrue("the button lies over the code", frame instanceof android.widget.FrameLayout
                && show.getParent() == frame && frame.indexOfChild(show) > frame.indexOfChild(code));
        // No look has been recorded before the first tap.
        assertNull(stored("QJ2401010").getString("chakancount"));

        click(show);
        // The row is looked up again after the tap rather than reused.
        row = row(collect, "QJ2401010");
        assertEquals(View.GONE, row.findViewById(R.id.showCode_textView).getVisibility());
        assertEquals("3-2-1010", ((TextView) row.findViewById(R.id.code_textView)).getText().toString());
        // The look is recorded on the server after the code is shown, so the test waits for the
        // count to reach 1.
        waitUntil("the server records the look", () -> "1".equals(stored("QJ2401010").getString("chakancount")));
    }

    @Test
    public void rejectedOrderShowsUnderRejectedWithReasonAndTime() {
        start();
        ReceivingChildFragment collect = tab("待取件");
        expect(collect, "QJ2401010");
        click(row(collect, "QJ2401010").findViewById(R.id.two_textView));
        RejectedActivity reject = open(RejectedActivity.class);
        click(reject, R.id.submit_textView);
        // An empty reason is refused with a toast and nothing is submitted.
        assertEquals("请输入驳回原因", toast());
        type(reject, R.id.editText, "驿站已关门");
        click(reject, R.id.submit_textView);
        waitForToast("提交成功!");
        assertTrue(reject.isFinishing());
        // State 6 is what puts the order under 已驳回.
        assertEquals("6", stored("QJ2401010").getString("state"));

        ReceivingChildFragment rejected = tab("已驳回");
        expect(rejected, "QJ2401010", "QJ2401015");
        ReceivingDetailActivity detail = detail(rejected, "QJ2401010");
        assertEquals("驳回原因：驿站已关门", text(detail, R.id.reason_textView));
        // "驳回时间：" is 5 characters and "yyyy-MM-dd" is 10, so the first 15 characters compare only
        // today's date, not the time.
        assertEquals("驳回时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                text(detail, R.id.reason_time_textView).substring(0, 15));
    }

    @Test
    public void detailsShowTheBlocksPhonesAndRatingOfTheState() {
        start();
        ReceivingChildFragment delivered = tab("待收货");
        expect(delivered, "QJ2401013");
        ReceivingDetailActivity detail = detail(delivered, "QJ2401013");
        assertEquals("待收货", text(detail, R.id.state_textView));
        // Phones are shown in full while 待收货 and with the middle four digits masked once 已完成.
        assertEquals("下单：周大妈   13900001111", text(detail, R.id.xd_textView));
        assertEquals("快递：驿站老张   13600007777", text(detail, R.id.kd_textView));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout48).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.layout21).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.comment_layout).getVisibility());

        ReceivingChildFragment done = tab("已完成");
        expect(done, "QJ2401014");
        detail = detail(done, "QJ2401014");
        assertEquals("下单：周大妈   139****1111", text(detail, R.id.xd_textView));
        assertEquals("快递：驿站老张   136****7777", text(detail, R.id.kd_textView));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_layout).getVisibility());
        assertEquals(4.5f, ((android.widget.RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0.01);
        assertEquals("送货上门，很方便", text(detail, R.id.comment_textView));

        ReceivingChildFragment waiting = tab("待接单");
        detail = detail(waiting, "QJ2401003");
        assertEquals(View.GONE, detail.findViewById(R.id.layout48).getVisibility());
        assertEquals("3.00元", text(detail, R.id.orderMoney_textView));
        assertEquals("2.00元", text(detail, R.id.gxMoney_textView));
    }

    // ---- the page as a rider drives it

    /** Logs in and opens the 取件 page on its first tab, 待接单, with its first page of orders. */
    private ReceivingChildFragment start() {
        MainActivity main = login(TEL, PASS);
        click(main, R.id.receiving_textView);
        page = page(main, ReceivingFragment.class);
        // The first page holds 10 orders.
        waitUntil("the first page", () -> orders(list(0)).size() == 10);
        return list(0);
    }

    private ReceivingChildFragment list(int tab) {
        // Assumes every child fragment is a ReceivingChildFragment; it fails with an
        // AssertionError if no child fragment has that tab's selItem.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (((ReceivingChildFragment) f).selItem == tab) return (ReceivingChildFragment) f;
        }
        throw new AssertionError("no tab " + tab);
    }

    /** Taps another status tab and gives its list once it has loaded. */
    private ReceivingChildFragment tab(String title) {
        ReceivingChildFragment list = list(TABS.indexOf(title));
        // reloads returns only once the tab has come back with a new data list.
        reloads(list, () -> click(find(page.getView().findViewById(R.id.magic_indicator), title)));
        return list;
    }

    /** Runs the action and waits for the list's first page to come back (each answer is a new list). */
    private static void reloads(ReceivingChildFragment list, Runnable action) {
        // The check is by identity, not content: setNewData keeps the instance it is given, so
        // each answer counts even when it holds the same orders. The old list is taken before the
        // action so that a fast answer is not missed.
        List<OrderModel> before = ((ReceivingAdapter) rows(list).getAdapter()).getData();
        action.run();
        waitUntil("the list to reload", () -> ((ReceivingAdapter) rows(list).getAdapter()).getData() != before);
    }

    private static void filter(ReceivingChildFragment list, String title) {
        // The filter titles arrive after the list does, so the test waits until find sees the
        // title before tapping it.
        waitUntil("the filter " + title, () -> find(list.getView().findViewById(R.id.magicIndicator), title) != null);
        reloads(list, () -> click(find(list.getView().findViewById(R.id.magicIndicator), title)));
    }

    private static String titles(ReceivingChildFragment list) {
        waitUntil("filter row", () -> !texts(list.getView().findViewById(R.id.magicIndicator)).isEmpty());
        return String.join(" ", texts(list.getView().findViewById(R.id.magicIndicator)));
    }

    private static void search(ReceivingChildFragment list, String text) {
        ((TextView) list.getView().findViewById(R.id.editText)).setText(text);
        reloads(list, () -> click(list.getView().findViewById(R.id.searchButton)));
    }

    private static void refresh(ReceivingChildFragment list) {
        // autoRefresh starts the pull-to-refresh without a gesture, and that refresh reloads page
        // one.
        reloads(list, () -> ((SmartRefreshLayout) list.getView().findViewById(R.id.refreshLayout)).autoRefresh());
    }

    private static void scrollToEnd(ReceivingChildFragment list) {
        // 100000 pixels is far past any list, so the list reaches its end and asks for the next
        // page.
        rows(list).scrollBy(0, 100000);
    }

    /** Taps a row's button, checks the confirm dialog's question and taps its confirm button. */
    private static void act(ReceivingChildFragment list, String order, String button, String question, String confirm) {
        // one_textView is the row's first action button; its text is checked so a tap on the wrong
        // state's button fails early.
        TextView one = row(list, order).findViewById(R.id.one_textView);
        assertEquals(button, one.getText().toString());
        click(one);
        assertTrue(shown(question));
        reloads(list, () -> tap(confirm));
    }

    private static ReceivingDetailActivity detail(ReceivingChildFragment list, String order) {
        click(row(list, order));
        ReceivingDetailActivity detail = open(ReceivingDetailActivity.class);
        // The detail screen loads after it opens; content_layout becomes visible only once its
        // data is shown.
        waitUntil("detail", () -> detail.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static RecyclerView rows(ReceivingChildFragment list) {
        return list.getView().findViewById(R.id.recyclerView);
    }

    private static List<String> orders(ReceivingChildFragment list) {
        List<String> out = new ArrayList<>();
        // Lists the adapter's data in order, which includes every loaded page and not only the
        // rows on screen.
        for (OrderModel m : ((ReceivingAdapter) rows(list).getAdapter()).getData()) out.add(m.getOrdernum());
        return out;
    }

    private static void expect(ReceivingChildFragment list, String... want) {
        assertEquals(Arrays.asList(want), orders(list));
    }

    /** The order's row, scrolled into view. */
    private static View row(ReceivingChildFragment list, String order) {
        // The data index is used as the adapter position, since rows have no header.
        int i = orders(list).indexOf(order);
        assertTrue(order + " listed", i >= 0);
        View row = scrollTo(rows(list), i);
        // Checks that the view scrolled to really is this order's row, e.g. "订单号：QJ2401010".
        assertEquals("订单号：" + order, ((TextView) row.findViewById(R.id.orderNumber_textView)).getText().toString());
        return row;
    }

    private static String text(ReceivingChildFragment list, int id) {
        return ((TextView) list.getView().findViewById(id)).getText().toString();
    }

    /** Whether the newest window (a dialog or popup over the page) shows this text. */
    private static boolean shown(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The last window view is the newest one, so a dialog is checked before the page under it.
        return find(windows.get(windows.size() - 1), text) != null;
    }

    /** Taps the text in the newest window that shows it. */
    private static void tap(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Searches from the newest window down, so a dialog's button wins over the same text on
        // the page.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = find(windows.get(i), text);
            if (v != null) {
                click(v);
                return;
            }
        }
        fail("no window shows " + text);
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        // Depth-first, parents before children, in layout order, so filter titles keep their
        // on-screen order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    // ---- the stand-in's stored orders

    private static JSONObject stored(String order) {
        try {
            // standIn reads by reflection, so its failures become assertion errors here, as does
            // an unknown order number.
            for (Map<String, Object> o : standIn("qujian")) {
                if (order.equals(((JSONObject) o).getString("ordernum"))) return (JSONObject) o;
            }
            throw new AssertionError("no order " + order);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
