/*
 * Robolectric tests of the settings rows, password change, WeChat binding, sign-out and the
 * feedback list, detail and form, reusing PersonalTest's login and profile helpers. The WeChat
 * identity a bind attempt gets is set through the wechat.unionid system property and cleared
 * afterwards. Feedback lists are measured and laid out on a fixed 1080 by 1200 area before their
 * text is read, so only the rows that fit on that area are bound.
 */
package com.belvalia.ptrider.activity.person.setting;

import static com.belvalia.ptrider.activity.person.PersonalTest.assertServed;
import static com.belvalia.ptrider.activity.person.PersonalTest.backTo;
import static com.belvalia.ptrider.activity.person.PersonalTest.me;
import static com.belvalia.ptrider.activity.person.PersonalTest.personPage;
import static com.belvalia.ptrider.activity.person.PersonalTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvalia.ptrider.AppTest;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.TestApp;
import com.belvalia.ptrider.activity.MainActivity;
import com.belvalia.ptrider.activity.login.ForgetActivity;
import com.belvalia.ptrider.activity.login.LoginActivity;
import com.belvalia.ptrider.base.PhotoActivity;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.KeyConstants;
import com.belvalia.ptrider.untils.MultiImageView;

import org.junit.Test;

/** Settings, password, WeChat binding, sign-out and feedback. */
public class SettingsAndFeedbackTest extends AppTest {

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** What the feedback list shows, laid out on a small phone screen. */
    private static String shown(Activity activity) {
        // A RecyclerView creates rows only during layout, so without this measure and layout the
        // screen text would contain no rows; rows below 1200 pixels are not bound either.
        list(activity).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list(activity).layout(0, 0, 1080, 1200);
        return screen(activity);
    }

    /** Opens row i of 我的 (4 feedback, 5 settings). */
    private static <T extends Activity> T open(MainActivity main, int i, Class<T> type) {
        personRow(main, i);
        return open(type);
    }

    @Test
    public void settingsShowTheWeChatStateAndBindWhenUnbound() {
        MainActivity main = personPage("13800000002");
        SettingActivity settings = open(main, 5, SettingActivity.class);
        shows(settings, "修改密码\n微信绑定\n未绑定\n用户协议\n隐私政策\n退出登录\n");
        // The three identities get three different answers: an empty one counts as a cancelled
        // bind, wx-union-1 is already bound to another account, and wx-union-2 binds.
        String[] identities = {"", "wx-union-1", "wx-union-2"};
        String[] answers = {"已取消绑定", "该微信已绑定其他账号", "绑定成功!"};
        try {
            for (int i = 0; i < 3; i++) {
                System.setProperty("wechat.unionid", identities[i]);
                click(item(list(settings), 1));
                waitForToast(answers[i]);
            }
        } finally {
            // Cleared even when an assertion fails, so later tests do not inherit an identity.
            System.clearProperty("wechat.unionid");
        }
        shows(settings, "微信绑定\n已绑定");
        backTo(main);
        // The server's binding flag shows in the model only after backTo reloads it.
        assertEquals("1", me().getIsbangding());
    }

    private static ForgetActivity changePassword() {
        click(item(list(open(personPage(TEL), 5, SettingActivity.class)), 0));
        return open(ForgetActivity.class);
    }

    @Test
    public void changePasswordFromSettingsAndLogInWithTheNewOne() {
        ForgetActivity forget = changePassword();
        shows(forget, "修改密码", "[" + TEL + "]");
        // The number field is filled with the rider's own number and cannot be edited.
        assertFalse(forget.findViewById(R.id.tel_editText).isEnabled());
        click(forget, R.id.code_textView);
        waitUntil("the code", () -> TestApp.server.lastCode(TEL) != null);
        type(forget, R.id.password_editText, "654321");
        type(forget, R.id.sure_password_editText, "654321");
        // A made-up code is refused before the real one is typed.
        type(forget, R.id.code_editText, "000000");
        click(forget, R.id.submit_textView);
        waitForToast("验证码错误");
        type(forget, R.id.code_editText, TestApp.server.lastCode(TEL));
        click(forget, R.id.submit_textView);
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());

        // Clearing the saved session and restarting the process forces a real login, which must
        // succeed with the new password.
        prefs().edit().clear().commit();
        TestApp.freshProcess();
        login(TEL, "654321");
    }

    @Test
    public void signOutForgetsTheSessionAndTheNextLoginResetsThePages() {
        MainActivity main = personPage(TEL);
        click(item(list(open(main, 5, SettingActivity.class)), 4));
        click(open(LogoutActivity.class), R.id.submit_textView);
        // The two values are joined, so one assertion shows that the saved user id and the saved
        // user info are both gone.
        assertEquals("", prefs().getString(KeyConstants.userId, "") + prefs().getString(KeyConstants.userInfo, ""));
        assertEquals("the login screen prefills it", TEL, prefs().getString(KeyConstants.account, ""));
        assertEquals("", DataSource.getInstance().userId);
        LoginActivity login = open(LoginActivity.class);
        launch();
        open(LoginActivity.class);

        type(login, R.id.tel_editText, "13800000002");
        type(login, R.id.password_editText, PASS);
        click(login, R.id.login_textView);
        waitUntil("MainActivity after login", () -> MainActivity.class.getName().equals(nextStarted()));
        // After another rider logs in, the pager is back on its first page.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        click(main, R.id.person_textView);
        waitUntil("the new rider's profile", () -> screen(main).contains("强哥"));
    }

    @Test
    public void feedbackWithPhotosIsStoredAndTheListReloads() throws Exception {
        FeedbackListActivity list = open(personPage(TEL), 4, FeedbackListActivity.class);
        item(list(list), 1);
        click(list, R.id.right_textView);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // The form checks the title first, then the content.
        click(feedback, R.id.submit_textView);
        assertEquals("请输入标题", toast());
        type(feedback, R.id.title_editText, "地图定位不准");
        click(feedback, R.id.submit_textView);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.content_editText, "村里的定位偏了两百米。");
        // Seven pictures are offered but six are kept, and the add cell disappears, so the list
        // holds 6 items.
        pick(feedback, item(list(feedback), 0), 7);
        assertEquals("six at most, no add cell", 6, list(feedback).getAdapter().getItemCount());
        // Deleting one leaves five pictures plus the add cell again, still 6 items.
        click(item(list(feedback), 0).findViewById(R.id.delete_imageView));
        assertEquals(6, list(feedback).getAdapter().getItemCount());
        click(feedback, R.id.submit_textView);
        waitForToast("提交成功!");
        assertTrue(feedback.isFinishing());

        // (?s) lets "." match line breaks, so the pattern checks the new title comes before the
        // two seeded ones across rows.
        waitUntil("the reloaded list, newest first", () -> shown(list).matches("(?s).*地图定位不准.*希望增加夜间模式.*接单页面加载慢.*"));
        click(item(list(list), 0));
        FeedbackDetailActivity detail = open(FeedbackDetailActivity.class);
        waitUntil("the detail", () -> screen(detail).contains("村里的定位偏了两百米。"));
        // A feedback entry with no reply yet hides the reply section.
        assertEquals("no reply yet", View.GONE, detail.findViewById(R.id.reply_layout).getVisibility());
        MultiImageView pictures = detail.findViewById(R.id.multiImageView);
        // Five pictures reached the server, matching the six picked minus the deleted one.
        assertEquals(5, pictures.imageViewList.size());
        click(pictures.imageViewList.get(4));
        assertServed(open(PhotoActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void feedbackDetailShowsPicturesAndTheReply() throws Exception {
        click(item(list(open(personPage(TEL), 4, FeedbackListActivity.class)), 1));
        FeedbackDetailActivity detail = open(FeedbackDetailActivity.class);
        waitUntil("the detail", () -> screen(detail).contains("接单页面加载慢"));
        shows(detail, "接单页面加载慢", "早上高峰时接单列表刷新很慢。", "回复", "已优化服务器，感谢反馈！");
        MultiImageView pictures = detail.findViewById(R.id.multiImageView);
        // The seeded entry has two pictures, and the second one points to waybill.jpg.
        assertEquals(2, pictures.imageViewList.size());
        click(pictures.imageViewList.get(1));
        assertTrue(open(PhotoActivity.class).getIntent().getStringExtra("url").endsWith("/pic/waybill.jpg"));
    }

    @Test
    public void feedbackListLoadsTenAtATime() {
        FeedbackListActivity list = open(personPage(TEL), 4, FeedbackListActivity.class);
        // Nine new entries plus the two seeded ones make 11, one more than the first page of 10.
        for (int i = 1; i <= 9; i++) {
            String title = "反馈" + i;
            click(list, R.id.right_textView);
            FeedbackActivity feedback = open(FeedbackActivity.class);
            type(feedback, R.id.title_editText, title);
            type(feedback, R.id.content_editText, "内容" + i);
            click(feedback, R.id.submit_textView);
            waitUntil("the submission", feedback::isFinishing);
            // the list reloads before the rider writes the next one
            waitUntil("the reloaded first page", () -> shown(list).contains(title));
        }
        assertEquals(10, list(list).getAdapter().getItemCount());
        // Scrolling far past the end makes the list ask for page 2, which adds the eleventh row.
        list(list).scrollBy(0, 100000);
        waitUntil("the second page", () -> list(list).getAdapter().getItemCount() == 11);
    }
}
