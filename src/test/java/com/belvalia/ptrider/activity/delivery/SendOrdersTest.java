package com.belvalia.ptrider.activity.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvalia.ptrider.AppTest;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.activity.MainActivity;
import com.belvalia.ptrider.fragment.tabbar.DeliveryChildFragment;
import com.belvalia.ptrider.fragment.tabbar.DeliveryFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The send orders page (寄件): tabs, filters, paging, accept one or all, pick up, reject, call. */
public class SendOrdersTest extends AppTest {

    // ---- helpers, also used by ShipAndDetailsTest

    /** Opens 寄件 and the status tab, waiting for its list; a page already shown stays as it is. */
    static DeliveryChildFragment tab(MainActivity main, String title) {
        DeliveryFragment delivery = page(main, DeliveryFragment.class);
        // The tab's title is found by its text, and its position among its siblings gives the
        // pager index used to fetch the page.
        View titleView = shown(delivery.getView().findViewById(R.id.magic_indicator), title);
        ViewPager pager = delivery.getView().findViewById(R.id.view_pager);
        int index = ((ViewGroup) titleView.getParent()).indexOfChild(titleView);
        DeliveryChildFragment page = (DeliveryChildFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // A resumed page is returned untouched, with no click and no wait, so its list keeps
        // whatever it already shows.
        if (!page.isResumed()) {
            loaded(page, () -> {
                click(main, R.id.delivery_textView);
                click(titleView);
            });
        }
        return page;
    }

    /** Does what the rider does and waits until the page's list shows the server's answer. */
    static void loaded(DeliveryChildFragment page, Runnable action) {
        RecyclerView.Adapter<?> adapter = list(page).getAdapter();
        boolean[] changed = {false};
        // Only the whole-set onChanged is counted. Range notifications such as notifyItemInserted
        // leave the flag false.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        };
        // The observer is registered before the action runs, so a change the action causes at once
        // is not missed. It is removed afterwards so later actions are not counted.
        adapter.registerAdapterDataObserver(observer);
        action.run();
        waitUntil("the order list", () -> changed[0]);
        adapter.unregisterAdapterDataObserver(observer);
    }

    /** The view in root that shows this text. */
    static View shown(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        return view;
    }

    /** Taps a title of the page's filter row. */
    static void filter(DeliveryChildFragment page, String title) {
        // The filter titles appear only once their lists have loaded, so the title is awaited
        // before the tap.
        waitUntil("the filter " + title, () -> find(page.getView().findViewById(R.id.magicIndicator), title) != null);
        loaded(page, () -> click(find(page.getView().findViewById(R.id.magicIndicator), title)));
    }

    /** Scrolls from the top to the end of the list, where SmartRefreshLayout loads the next page. */
    static void pullUp(DeliveryChildFragment page) {
        scrollTo(list(page), 0);
        // Starting from the top, a 100000 px scroll reaches the end of any list here, which
        // triggers loading the next page.
        loaded(page, () -> list(page).scrollBy(0, 100000));
    }

    static List<String> rows(DeliveryChildFragment page) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list(page).getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view first, since only laid-out rows have views to
            // read.
            rows.add(texts(scrollTo(list(page), i)));
        }
        return rows;
    }

    /** Taps the view id (0: the row itself) in the row of this order. */
    static void tapRow(DeliveryChildFragment page, String ordernum, int id) {
        List<String> rows = rows(page);
        for (int i = 0; i < rows.size(); i++) {
            // The first row containing the order number wins. An id of 0 taps the row itself.
            if (rows.get(i).contains(ordernum)) {
                View row = scrollTo(list(page), i);
                click(id == 0 ? row : row.findViewById(id));
                return;
            }
        }
        // The error lists every row text, so a failure shows what was on the page.
        throw new AssertionError(ordernum + " not in " + rows);
    }

    static RecyclerView list(DeliveryChildFragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    static View dialog() {
        // This throws if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the order's row on the status tab and waits for the details it opens. */
    static DeliveryDetailActivity detail(MainActivity main, String tab, String ordernum) {
        tapRow(tab(main, tab), ordernum, 0);
        DeliveryDetailActivity detail = open(DeliveryDetailActivity.class);
        waitUntil("the order", () -> detail.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static String jd(DeliveryChildFragment page) {
        return ((TextView) page.getView().findViewById(R.id.jd_textView)).getText().toString().trim();
    }

    static String texts(View view) {
        // A view that is INVISIBLE or GONE contributes nothing, and neither do its children. Each
        // TextView with text adds its trimmed text plus "|", in depth-first child order. For
        // example, a row showing "待接单", an empty view and "桃源村" gives "待接单|桃源村|".
        if (view.getVisibility() != View.VISIBLE) return "";
        String out = view instanceof TextView && ((TextView) view).length() > 0 ? ((TextView) view).getText().toString().trim() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }

    // ---- the page as a rider drives it

    @Test
    public void statusTabsListTheRidersOrdersPagedAndFilteredByVillageOrCourier() throws Exception {
        MainActivity main = login(TEL, PASS);
        DeliveryChildFragment waiting = tab(main, "待接单");
        assertEquals("待接单|待取件|配送中|已驳回|补差价|已完成|已取消|", texts(main.findViewById(R.id.magic_indicator)));
        assertEquals("全部|桃源村|李家村|张庄村|", texts(waiting.getView().findViewById(R.id.magicIndicator)));
        List<String> rows = rows(waiting);
        // The first page holds 10 rows, while the button counts all 11 waiting orders.
        assertEquals(10, rows.size());
        assertTrue(rows.get(0), rows.get(0).matches("订单号：JJ2401001\\|置顶\\|待接单\\|快递公司：\\|迅达快递\\|桃源村3组12号\\|"
                + "周大妈  139\\*\\*\\*\\*1111\\|下单时间：.*\\|立即接单\\|"));
        assertEquals("一键接单 (11单)", jd(waiting));
        // A first pull-up while the rider is unknown to the server fails. The pullUp after it must
        // still load the eleventh row.
        withoutRider("1", () -> { // the rider pulls the list up, and the next page fails to load
            scrollTo(list(waiting), 0);
            list(waiting).scrollBy(0, 100000);
        });
        pullUp(waiting);
        assertEquals(11, rows(waiting).size());

        filter(waiting, "桃源村");
        assertEquals(2, rows(waiting).size());
        assertEquals("一键接单 (2单)", jd(waiting));
        filter(waiting, "全部");
        assertEquals("一键接单 (11单)", jd(waiting));
        // pull-down shows what changed meanwhile
        api("dojijian", "userid", "1", "ordernum", "JJ2401002", "leixing", "1");
        loaded(waiting, () -> ((SmartRefreshLayout) waiting.getView().findViewById(R.id.refreshLayout)).autoRefresh());
        assertEquals("一键接单 (10单)", jd(waiting));

        DeliveryChildFragment transit = tab(main, "配送中");
        assertEquals("全部|迅达快递|飞鸿速运|安捷物流|通途快运|", texts(transit.getView().findViewById(R.id.magicIndicator)));
        rows = rows(transit);
        // Orders in transit carry the 驳回, 补差价 and 发件 actions at the end of the row.
        assertTrue(rows.toString(), rows.size() == 2 && rows.get(0).endsWith("|驳回|补差价|发件|"));
        filter(transit, "安捷物流");
        assertEquals(1, rows(transit).size());
        filter(transit, "通途快运");
        // An empty result shows a single 暂无数据 row rather than an empty list.
        assertEquals("[暂无数据|]", rows(transit).toString());
        filter(transit, "全部");
        assertEquals(2, rows(transit).size());

        // Each entry is "tab:text". The part before the colon picks the tab, and the part after
        // must appear in its rows.
        for (String shown : new String[]{"已驳回:JJ2401013|已驳回", "补差价:JJ2401017|待补差价", "已完成:JJ2401015|已完成", "已取消:JJ2401016|已取消"}) {
            assertTrue(shown, rows(tab(main, shown.split(":")[0])).toString().contains(shown.split(":")[1]));
        }
    }

    @Test
    public void acceptingOneOrderMovesItToCollect() {
        MainActivity main = login(TEL, PASS);
        DeliveryChildFragment waiting = tab(main, "待接单");
        tapRow(waiting, "JJ2401001", R.id.one_textView);
        assertTrue(texts(dialog()).contains("是否要接该订单?"));
        loaded(waiting, () -> click(shown(dialog(), "立即接单")));
        assertFalse(rows(waiting).toString().contains("JJ2401001"));
        // Accepting one order drops the count from 11 to 10.
        assertEquals("一键接单 (10单)", jd(waiting));
        List<String> collect = rows(tab(main, "待取件"));
        // 待取件 held JJ2401010 already, so it now has 2 rows with the newly accepted order first.
        assertEquals(2, collect.size());
        assertTrue(collect.get(0), collect.get(0).contains("JJ2401001|待取件") && collect.get(0).endsWith("|驳回|取件|"));
    }

    @Test
    public void acceptingAllTakesTheChosenVillagesWaitingOrders() {
        MainActivity main = login(TEL, PASS);
        DeliveryChildFragment waiting = tab(main, "待接单");
        filter(waiting, "桃源村");
        assertEquals("一键接单 (2单)", jd(waiting));
        click(waiting.getView().findViewById(R.id.jd_textView));
        loaded(waiting, () -> click(shown(dialog(), "一键接单")));
        assertEquals("[暂无数据|]", rows(waiting).toString());
        // With no orders left, the label loses its count, and a tap only shows a toast.
        assertEquals("一键接单", jd(waiting));
        click(waiting.getView().findViewById(R.id.jd_textView));
        assertEquals("暂时无订单!", toast());
        filter(waiting, "全部");
        // 11 waiting orders minus the 2 of 桃源村 leaves 9.
        assertEquals("一键接单 (9单)", jd(waiting));
        String collect = rows(tab(main, "待取件")).toString();
        assertTrue(collect, collect.contains("JJ2401001") && collect.contains("JJ2401004") && collect.contains("JJ2401010"));
    }

    @Test
    public void pickingUpMovesTheOrderInTransit() {
        MainActivity main = login(TEL, PASS);
        DeliveryChildFragment collect = tab(main, "待取件");
        tapRow(collect, "JJ2401010", R.id.one_textView);
        assertTrue(texts(dialog()).contains("是否确认取件?"));
        loaded(collect, () -> click(shown(dialog(), "取件")));
        // JJ2401010 was the only order in 待取件, so after the pickup the list shows the empty row.
        assertEquals("[暂无数据|]", rows(collect).toString());
        assertTrue(rows(tab(main, "配送中")).toString().contains("JJ2401010|配送中"));
    }

    @Test
    public void rejectingTakesAReasonAndTheOrderShowsItUnderRejected() {
        MainActivity main = login(TEL, PASS);
        tapRow(tab(main, "待取件"), "JJ2401010", R.id.two_textView);
        RejectedActivity reject = open(RejectedActivity.class);
        click(reject, R.id.submit_textView);
        // An empty reason is refused before anything is sent.
        assertEquals("请输入驳回原因", toast());
        type(reject, R.id.editText, "寄件人不在家");
        click(reject, R.id.submit_textView);
        waitForToast("提交成功!");
        assertTrue(reject.isFinishing());

        DeliveryDetailActivity detail = detail(main, "已驳回", "JJ2401010");
        assertEquals("驳回原因：寄件人不在家", text(detail, R.id.reason_textView));
        // The date is formatted in the local time zone, so the reject time is expected to start
        // with today's date.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(text(detail, R.id.bh_time_textView).startsWith("驳回时间：" + today));
    }

    @Test
    public void thePhoneIconDialsTheCustomerUnlessThereIsNoNumber() {
        MainActivity main = login(TEL, PASS);
        DeliveryChildFragment waiting = tab(main, "待接单");
        tapRow(waiting, "JJ2401001", R.id.tel_imageView);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The row shows a masked number, but the dial intent carries the full one.
        assertEquals("tel:13900001111", dial.getDataString());
        // JJ2401026 is not among the first 10 rows, so the next page is loaded first.
        pullUp(waiting);
        tapRow(waiting, "JJ2401026", R.id.tel_imageView);
        assertEquals("手机号为空", toast());
        assertNull(nextStarted());
    }

}
