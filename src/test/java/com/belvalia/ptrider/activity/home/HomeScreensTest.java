/*
 * Tests the screens reached from the home page: messages with unread dots, points and member
 * rankings, member statistics with date filters, the points screen and money records. home() logs
 * in, stores the MainActivity in the static main and returns HomeFragment's view, from which each
 * test taps into a screen. The list helpers all read the recyclerView of the given activity: rows
 * counts the adapter's data, and cell and ranking read text from laid-out rows. Paging is driven
 * through SmartRefreshLayout, where autoLoadMore's boolean result shows whether another page was
 * asked for. Some tests edit the server's rows mid-test, so the expected values depend on when a
 * screen loads.
 */
package com.belvalia.ptrider.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.ptrider.AppTest;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.activity.MainActivity;
import com.belvalia.ptrider.activity.person.other.IntegralActivity;
import com.belvalia.ptrider.base.WebActivity;
import com.belvalia.ptrider.fragment.tabbar.HomeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Map;

/** The screens the home page leads to: messages, rankings, member statistics, points, money records. */
public class HomeScreensTest extends AppTest {

    /**
     * Set by home(); moneyRecordsListTheRidersRecordsByDates relies on home() having run before it
     * uses main.
     */
    private static MainActivity main;

    private static View home() {
        main = login(TEL, PASS);
        return page(main, HomeFragment.class).getView();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static int rows(Activity a) {
        // Counts the adapter's data rather than the child views, so rows that are not laid out
        // still count.
        return ((BaseQuickAdapter<?, ?>) list(a).getAdapter()).getData().size();
    }

    private static String cell(Activity a, int row, int id) {
        return ((TextView) rowOf(list(a), row).findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Each ranking row as "medal-or-number name count". */
    private static String ranking(Activity a) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows(a); i++) {
            View r = rowOf(list(a), i);
            // A row whose rank_imageView is visible is written as "*", otherwise its
            // number_textView is used; for example the city ranking's fourth rider reads "4 强哥
            // 40分;".
            boolean medal = r.findViewById(R.id.rank_imageView).getVisibility() == View.VISIBLE;
            out.append(medal ? "*" : ((TextView) r.findViewById(R.id.number_textView)).getText()).append(' ')
                    .append(cell(a, i, R.id.name_textView)).append(' ').append(cell(a, i, R.id.des_textView)).append(';');
        }
        return out.toString();
    }

    @Test
    public void messagesShowUnreadDotsPagedListsAndReadingClearsThem() {
        View home = home();
        click(home.findViewById(R.id.message_layout));
        MessageActivity messages = open(MessageActivity.class);
        // Both unread dots have to show before reading, so that the dot later found missing proves
        // the reading cleared it.
        waitUntil("both dots", () -> shown(messages, R.id.red_st_textView) && shown(messages, R.id.red_gg_textView));

        click(messages, R.id.st_layout);
        MessageListActivity system = open(MessageListActivity.class);
        assertEquals("系统消息", text(system, R.id.title_nav));
        // A page holds 10 rows, so the 11th message needs a second page.
        waitUntil("the first page", () -> rows(system) == 10);
        assertEquals("您的提现申请已到账。", cell(system, 0, R.id.content_textView));
        // Only the time of day is compared here.
        assertTrue(cell(system, 0, R.id.time_textView).endsWith(" 11:00:00"));
        SmartRefreshLayout pull = system.findViewById(R.id.refreshLayout);
        assertTrue(pull.autoLoadMore());
        waitUntil("the second page", () -> rows(system) == 11);
        // With all 11 loaded, autoLoadMore returns false; a refresh goes back to the 10 rows of
        // page one and makes loading more possible again.
        assertFalse("no page after the last", pull.autoLoadMore());
        pull.autoRefresh();
        waitUntil("page one again", () -> rows(system) == 10);
        assertTrue("a refresh starts the paging over", pull.autoLoadMore());

        click(home.findViewById(R.id.message_layout));
        MessageActivity again = open(MessageActivity.class);
        waitUntil("the announcement dot", () -> shown(again, R.id.red_gg_textView));
        // After the system list is read, only its dot goes away, and the announcement dot stays.
        assertFalse("system messages read", shown(again, R.id.red_st_textView));

        click(again, R.id.gg_layout);
        MessageListActivity notices = open(MessageListActivity.class);
        assertEquals("公告消息", text(notices, R.id.title_nav));
        waitUntil("the announcements", () -> rows(notices) == 3);
        assertEquals("骑手保证金调整说明", cell(notices, 0, R.id.content_textView));
        // The 3 announcements fit on one page, so there is nothing more to load.
        assertFalse(((SmartRefreshLayout) notices.findViewById(R.id.refreshLayout)).autoLoadMore());
        click(rowOf(list(notices), 0));
        WebActivity web = open(WebActivity.class);
        assertEquals("消息详情", web.getIntent().getStringExtra("title"));
        // A tapped announcement opens WebActivity with the title 消息详情 and a url carrying that
        // announcement's id.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/gonggao.html?id=15"));
    }

    @Test
    public void rankingsOrderTheRidersOfTownDistrictAndCity() throws Exception {
        View home = home();
        click(home.findViewById(R.id.jf_rank_layout));
        IntegralRankActivity points = open(IntegralRankActivity.class);
        // Each wider area adds riders: 2 in the town, 3 in the district, 4 in the city.
        waitUntil("the town", () -> rows(points) == 2);
        assertEquals("* 小明骑手 230分;* 强哥 40分;", ranking(points));
        assertEquals("¥240.50", cell(points, 0, R.id.money_textView));
        click(points, R.id.qu_textView);
        waitUntil("the district", () -> rows(points) == 3);
        assertEquals("* 敏敏 310分;* 小明骑手 230分;* 强哥 40分;", ranking(points));
        click(points, R.id.city_textView);
        waitUntil("the city", () -> rows(points) == 4);
        assertEquals("* 敏敏 310分;* 小明骑手 230分;* 刚子 120分;4 强哥 40分;", ranking(points));

        // Blanking both names of rider 2 after the points ranking has loaded affects only the
        // member ranking opened next, where that rider's name reads " - ".
        for (Map<String, Object> rider : standIn("riders")) {
            if ("2".equals(rider.get("userid"))) {
                rider.put("nicheng", "");
                rider.put("name", "");
            }
        }
        click(home.findViewById(R.id.mem_rank_layuot));
        MemRankActivity members = open(MemRankActivity.class);
        waitUntil("the town", () -> rows(members) == 2);
        assertEquals("* 小明骑手 14人;*  -  0人;", ranking(members));
        click(members, R.id.city_textView);
        waitUntil("the city", () -> rows(members) == 4);
        assertEquals("* 小明骑手 14人;* 敏敏 5人;* 刚子 2人;4  -  0人;", ranking(members));
    }

    @Test
    public void memberStatisticsOpenPagedListsFilteredByDates() throws ReflectiveOperationException {
        View home = home();
        click(home.findViewById(R.id.mem_layout));
        StatisticalActivity stats = open(StatisticalActivity.class);
        // The statistics show 14 in total, 3 for the day and 7 for the month; the day and month
        // lists must hold exactly those counts.
        waitUntil("the counts", () -> "14".equals(text(stats, R.id.lj_textView)));
        assertEquals("3", text(stats, R.id.dr_textView));
        assertEquals("7", text(stats, R.id.dy_textView));
        // Each pair is a layout to tap and the number of rows its list should show.
        int[][] periods = {{R.id.day_layout, 3}, {R.id.month_layout, 7}};
        for (int[] p : periods) {
            click(stats, p[0]);
            MemSListActivity list = open(MemSListActivity.class);
            waitUntil("the members", () -> rows(list) == p[1]);
        }

        click(stats, R.id.year_layout);
        MemSListActivity all = open(MemSListActivity.class);
        waitUntil("the first page", () -> rows(all) == 10);
        SmartRefreshLayout pull = all.findViewById(R.id.refreshLayout);
        // While rider 1 is withheld, the request for page two fails but autoLoadMore still returns
        // true; the next call then retries and reaches all 14.
        withoutRider("1", () -> assertTrue(pull.autoLoadMore())); // the second page fails to load
        assertTrue(pull.autoLoadMore());
        waitUntil("the second page", () -> rows(all) == 14);
        assertFalse(pull.autoLoadMore());
        assertEquals("朱琳", cell(all, 13, R.id.name_textView));
        assertEquals("15900000014", cell(all, 13, R.id.tel_textView));
        // The 14th member joined 120 days ago at 10:00:00; %tF writes the date as yyyy-MM-dd.
        assertEquals(String.format("%tF 10:00:00", daysAgo(120)), cell(all, 13, R.id.time_textView));

        click(all, R.id.end_layout);
        // An end date cannot be chosen before a start date.
        assertEquals("请先选择开始时间", toast());
        String start = String.format("%tF", daysAgo(60));
        assertEquals("no start after today", String.format("%tF", System.currentTimeMillis()),
                String.format("%tF", pickDate(all, R.id.start_layout, daysAgo(60)).getDatePicker().getMaxDate()));
        assertEquals(start, text(all, R.id.start_textView));
        DatePickerDialog end = pickDate(all, R.id.end_layout, daysAgo(30));
        assertEquals("no end before the start", start, String.format("%tF", end.getDatePicker().getMinDate()));
        assertEquals(String.format("%tF", daysAgo(30)), text(all, R.id.end_textView));
        click(all, R.id.search_textView);
        // From 60 to 30 days ago only 3 members joined, 黄敏 first and 吴桐 last.
        waitUntil("the members of those dates", () -> rows(all) == 3);
        assertEquals("黄敏", cell(all, 0, R.id.name_textView));
        assertEquals("吴桐", cell(all, 2, R.id.name_textView));
    }

    @Test
    public void pointsRowShowsTheRidersPointsAsTheServerHasThemNow() throws ReflectiveOperationException {
        View home = home();
        // The points are changed on the server after the home page has loaded, so the 232 shown
        // proves IntegralActivity reloads them.
        for (Map<String, Object> rider : standIn("riders")) {
            if (TEL.equals(rider.get("tel"))) {
                rider.put("jifen", "232");
            }
        }
        click(home.findViewById(R.id.jf_layout));
        IntegralActivity points = open(IntegralActivity.class);
        waitUntil("the reloaded points", () -> "232".equals(text(points, R.id.jf_textView)));
    }

    @Test
    public void moneyRecordsListTheRidersRecordsByDates() {
        // home() is called only to log in and set main; personRow(main, 3) opens the money
        // records.
        home();
        personRow(main, 3);
        MoneySListActivity money = open(MoneySListActivity.class);
        waitUntil("the records", () -> rows(money) == 8);
        assertEquals("取件订单收入", cell(money, 0, R.id.title_textView));
        // Amounts carry a sign and two decimals: +18.50 for income, -100.00 for a withdrawal.
        assertEquals("+18.50", cell(money, 0, R.id.jine_textView));
        assertEquals("提现", cell(money, 4, R.id.title_textView));
        assertEquals("-100.00", cell(money, 4, R.id.jine_textView));
        assertEquals(String.format("%tF 10:00:00", daysAgo(7)), cell(money, 4, R.id.date_textView));

        pickDate(money, R.id.start_layout, daysAgo(10));
        pickDate(money, R.id.end_layout, daysAgo(3));
        click(money, R.id.search_textView);
        // Between 10 and 3 days ago, 3 records are left, and their titles end with the order
        // number.
        waitUntil("the records of those dates", () -> rows(money) == 3);
        assertEquals("取件订单收入 QJ2401014", cell(money, 0, R.id.title_textView));
        assertEquals("寄件订单收入 JJ2401014", cell(money, 2, R.id.title_textView));
    }
}
