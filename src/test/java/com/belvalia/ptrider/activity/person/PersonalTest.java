/*
 * Robolectric tests that drive the 我的 tab's profile, phone change, rider certification and agent
 * application screens against the test server, checking toasts, screen text and the refreshed user
 * model. Each test logs in with personPage, taps through to a screen, fills it in, then calls
 * backTo so MainActivity resumes and reloads the profile before the DataSource model is asserted.
 * personPage and backTo wait until DataSource's userModel is a different object than before, so a
 * reload that changed the old object in place would never end their wait. The public static
 * helpers are reused by SettingsAndFeedbackTest.
 */
package com.belvalia.ptrider.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.belvalia.ptrider.AppTest;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.TestApp;
import com.belvalia.ptrider.activity.MainActivity;
import com.belvalia.ptrider.activity.login.LoginActivity;
import com.belvalia.ptrider.activity.login.RiderCerActivity;
import com.belvalia.ptrider.activity.person.agent.AgentActivity;
import com.belvalia.ptrider.activity.person.agent.AgentCerActivity;
import com.belvalia.ptrider.activity.person.info.InputActivity;
import com.belvalia.ptrider.activity.person.info.ModifyPhoneActivity;
import com.belvalia.ptrider.activity.person.info.PersonInfoActivity;
import com.belvalia.ptrider.activity.person.other.RiderFailActivity;
import com.belvalia.ptrider.fragment.tabbar.PersonFragment;
import com.belvalia.ptrider.model.UserInfoModel;
import com.belvalia.ptrider.networking.DataSource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/** Profile, phone, certification and agent application from 我的. Helpers public for SettingsAndFeedbackTest. */
public class PersonalTest extends AppTest {

    public static UserInfoModel me() {
        // Read fresh on every call, because each profile reload swaps in a new object; callers
        // compare references to notice that swap.
        return DataSource.getInstance().userModel;
    }

    /** Logs in and opens 我的, which reloads the profile. */
    public static MainActivity personPage(String tel) {
        MainActivity main = login(tel, PASS);
        UserInfoModel before = me();
        click(main, R.id.person_textView);
        // The wait compares references, not contents, so it ends even when the reloaded profile
        // holds the same values.
        waitUntil("the profile reload", () -> me() != before);
        return main;
    }

    /** MainActivity comes to the front again (a screen over it closed or navigated to it); 我的 reloads. */
    public static void backTo(MainActivity main) {
        UserInfoModel before = me();
        // Empties the queue of started activities, so later nextStarted checks see only what
        // happens after the return.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // These argument lists must match the framework's lifecycle method signatures, or the
        // reflective calls find no method.
        ClassParameter<Boolean> no = ClassParameter.from(boolean.class, false);
        ClassParameter<String> why = ClassParameter.from(String.class, "back");
        // Pause, stop, restart and resume in this order replay the activity coming back to the
        // front, which is what makes 我的 reload.
        ReflectionHelpers.callInstanceMethod(main, "performPause");
        ReflectionHelpers.callInstanceMethod(main, "performStop", no, why);
        ReflectionHelpers.callInstanceMethod(main, "performRestart", ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(main, "performResume", no, why);
        waitUntil("the profile reload", () -> me() != before);
    }

    /** The screen shows these texts in this order. */
    public static void shows(Activity activity, String... texts) {
        String shown = screen(activity);
        // Each search starts just past the previous match, so order is enforced; for the shown
        // text "abcab" with texts "ab" and "c", "ab" is found at 0, the search for "c" starts at 2
        // and finds it at 2.
        for (int i = 0, at = 0; i < texts.length; at += texts[i++].length()) {
            at = shown.indexOf(texts[i], at);
            assertTrue(texts[i] + " in " + shown, at >= 0);
        }
    }

    /** With storage granted but the camera refused in the permission dialog, the photo slot opens no picker. */
    private static void cameraRefused(Activity screen, int slot) {
        // Only PHOTO_PERMS[1] is granted in advance; the answer below then refuses entry 0 and
        // grants entry 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO_PERMS[1]);
        click(screen, slot);
        // Request code 1 is passed as the code the screen asked with, so the screen treats this as
        // the dialog's answer.
        screen.onRequestPermissionsResult(1, PHOTO_PERMS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("请同意相关权限，否则功能无法使用", toast());
        // The first queued start is the system permission request itself; the assertion shows no
        // picker intent took its place.
        assertEquals("the permission dialog, no picker", "android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
    }

    /** An uploaded picture: the stand-in serves it at its URL. */
    public static void assertServed(String url) throws Exception {
        // Only pictures under the test server's pic/u path pass, so a seeded picture URL fails
        // this check.
        assertTrue(url, url.startsWith(TestApp.server.baseUrl() + "pic/u"));
        assertTrue(served(url).length > 0);
    }

    private static PersonInfoActivity profile(MainActivity main) {
        // The profile opens from the header of the PersonFragment page.
        click(page(main, PersonFragment.class).getView().findViewById(R.id.head_layout));
        return open(PersonInfoActivity.class);
    }

    @Test
    public void profileSavesANewAvatarAndANicknameOfOneToSixCharacters() throws Exception {
        MainActivity main = personPage(TEL);
        String oldPic = me().getUserpic();
        PersonInfoActivity info = profile(main);
        shows(info, "小明骑手", TEL, "东川省临江市江北区桃源镇");
        click(info, R.id.head_layout);
        // Tapping the avatar must ask for the camera permissions; entry 1 of the request is
        // compared.
        assertEquals(PHOTO_PERMS[1], shadowOf(info).getLastRequestedPermission().requestedPermissions[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO_PERMS);
        // Both results are 0, which is PERMISSION_GRANTED, so the screen goes on to its picker.
        info.onRequestPermissionsResult(1, PHOTO_PERMS, new int[]{0, 0});
        deliver(info, 1);

        click(info, R.id.nickname_layout);
        InputActivity input = open(InputActivity.class);
        // Validation order: empty text gives 请输入内容, seven characters exceed the six-character
        // limit, five characters are accepted.
        type(input, R.id.editText, "");
        click(input, R.id.save_textView);
        assertEquals("请输入内容", toast());
        type(input, R.id.editText, "一二三四五六七");
        click(input, R.id.save_textView);
        assertEquals("昵称长度不能超过6位", toast());
        type(input, R.id.editText, "飞毛腿小明");
        click(input, R.id.save_textView);
        // A valid nickname closes the input screen, but nothing is stored until the profile
        // screen's own save below.
        assertTrue(input.isFinishing());
        click(info, R.id.save_textView);
        waitForToast("保存成功");
        assertTrue(info.isFinishing());
        backTo(main);
        shows(main, "飞毛腿小明");
        // The avatar URL must change and point to a newly uploaded picture.
        assertNotEquals(oldPic, me().getUserpic());
        assertServed(me().getUserpic());
    }

    @Test
    public void phoneChangeChecksACodeOnEachNumber() {
        MainActivity main = personPage(TEL);
        click(profile(main), R.id.tel_layout);
        ModifyPhoneActivity phone = open(ModifyPhoneActivity.class);
        assertEquals(TEL, text(phone, R.id.tel_textView));
        click(phone, R.id.codeButton);
        // A running countdown labels the button with seconds ending in "s", while the other button
        // still offers a code.
        waitUntil("the old number's countdown", () -> text(phone, R.id.codeButton).endsWith("s"));
        assertEquals("获取验证码", text(phone, R.id.codeButton1));
        String newTel = "13900009999";
        type(phone, R.id.new_tel_editText, newTel);
        click(phone, R.id.codeButton1);
        waitUntil("the new number's countdown", () -> text(phone, R.id.codeButton1).endsWith("s"));

        // Both fields get the new number's code, so the old-number check fails with 验证码错误.
        type(phone, R.id.code_editText, TestApp.server.lastCode(newTel));
        type(phone, R.id.new_code_editText, TestApp.server.lastCode(newTel));
        click(phone, R.id.submit_textView);
        waitForToast("验证码错误");
        // Only the old-number field is corrected; the new-number field keeps the new number's
        // code.
        type(phone, R.id.code_editText, TestApp.server.lastCode(TEL));
        click(phone, R.id.submit_textView);
        waitForToast("修改成功");
        assertTrue(phone.isFinishing());
        backTo(main);
        // The number only shows in the model after backTo reloads the profile.
        assertEquals(newTel, me().getTel());
    }

    @Test
    public void certificationTakesThreeNewPhotosAndTheRowShowsThePendingState() throws Exception {
        MainActivity main = personPage(TEL);
        // TEL starts out certified; row 0 opens the certification screen.
        shows(main, "骑手认证\n已认证");
        personRow(main, 0);
        RiderCerActivity cer = open(RiderCerActivity.class);
        waitLoaded();
        // A refused camera is tried first on the first photo slot, then all three slots get a
        // picture.
        cameraRefused(cer, R.id.tx_layout);
        for (int id : new int[]{R.id.tx_layout, R.id.gh_layout, R.id.sc_imageView}) pick(cer, id);
        click(cer, R.id.next_textView);
        waitForToast("提交成功，请耐心等待审核!");
        // A successful submission starts MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted());
        backTo(main);
        shows(main, "骑手认证\n审核中");
        for (String url : new String[]{me().getBeimian(), me().getZhengmian(), me().getQuanshen()}) assertServed(url);
    }

    @Test
    public void failedCertificationShowsTheReasonAndLeadsToResubmission() throws Exception {
        // This rider is seeded with a failed certification and a reason.
        MainActivity main = personPage("13800000002");
        shows(main, "骑手认证\n认证失败");
        // Remembered so the check at the end can show the photos that were not re-picked keep
        // their stored URLs.
        String emblem = me().getZhengmian();
        personRow(main, 0);
        RiderFailActivity fail = open(RiderFailActivity.class);
        shows(fail, "认证失败", "身份证照片模糊，请重新上传");
        click(fail, R.id.submit_textView);
        RiderCerActivity cer = open(RiderCerActivity.class);
        waitLoaded();
        // Only one slot is re-picked; the other photos are filled from the stored record.
        pick(cer, R.id.tx_layout);
        click(cer, R.id.next_textView);
        waitForToast("提交成功，请耐心等待审核!");
        backTo(main);
        shows(main, "骑手认证\n审核中");
        assertServed(me().getBeimian());
        assertEquals("the stored record fills the untouched photos", emblem, me().getZhengmian());
    }

    @Test
    public void agentApplicationTakesNameLevelAreaAndFourPhotos() throws Exception {
        MainActivity main = personPage(TEL);
        personRow(main, 1);
        AgentActivity agent = open(AgentActivity.class);
        type(agent, R.id.name_editText, "王小明");
        click(agent, R.id.leave_layout);
        // Item 2 of the level list is 县级代理, which the server stores as jibie "3".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(agent, R.id.area_layout);
        Dialog box = ShadowDialog.getLatestDialog();
        // Tapping the first row three times moves down province, city and district, giving
        // 东川省临江市江北区 with district code 110101.
        for (int i = 0; i < 3; i++) click(item(box.findViewById(R.id.recyclerView), 0));
        click(box.findViewById(R.id.sure_textView));
        shows(agent, "[王小明]", "县级代理", "东川省临江市江北区");
        click(agent, R.id.next_textView);

        AgentCerActivity cer = open(AgentCerActivity.class);
        // Submitting with no photos is refused at once with the licence as the first missing item.
        click(cer, R.id.submit_textView);
        assertEquals("请上传营业执照!", toast());
        cameraRefused(cer, R.id.zz_imageView);
        for (int id : new int[]{R.id.zz_imageView, R.id.tx_layout, R.id.gh_layout, R.id.sc_imageView}) pick(cer, id);
        click(cer, R.id.submit_textView);
        waitForToast("提交成功,请耐心等待审核!");
        backTo(main);
        shows(main, "代理申请\n审核中");
        assertEquals("3", me().getJibie());
        assertEquals("110101", me().getDailiqu());
        assertServed(me().getZhizhao());
    }

    @Test
    public void codeTypesAndCountdownsOfThePhoneChange() {
        // Logs in by SMS code instead of password, so a code for TEL was sent less than a minute
        // before the phone change opens.
        MainActivity main = launch();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.check_layout);
        click(login, R.id.switch_textView);
        type(login, R.id.tel_editText, TEL);
        click(login, R.id.code_textView);
        waitUntil("the login code", () -> TestApp.server.lastCode(TEL) != null);
        type(login, R.id.code_editText, TestApp.server.lastCode(TEL));
        click(login, R.id.login_textView);
        // Waiting for MainActivity to start confirms the login finished before the queue is
        // cleared below.
        waitUntil("MainActivity after login", () -> MainActivity.class.getName().equals(nextStarted()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.person_textView);

        click(profile(main), R.id.tel_layout);
        ModifyPhoneActivity phone = open(ModifyPhoneActivity.class);
        // The login's code, asked for under a minute ago, resumes on the new-number button only.
        assertEquals("获取验证码", text(phone, R.id.codeButton));
        // The new-number button resumes the login code's countdown; for a label like "58s",
        // removing "s" leaves 58, which is below 60.
        assertTrue(Integer.parseInt(text(phone, R.id.codeButton1).replace("s", "")) < 60);
        click(phone, R.id.codeButton);
        waitUntil("the old number's countdown", () -> text(phone, R.id.codeButton).endsWith("s"));
        // A fresh request on the old number starts near a full minute, at 59 or 60 seconds.
        assertTrue("a full minute", Integer.parseInt(text(phone, R.id.codeButton).replace("s", "")) >= 59);
        // Sixty-one seconds on the main looper outlast both countdowns; the button whose countdown
        // ran out reads 重新获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(phone, R.id.codeButton1));

        // A seven-digit number is refused in the app with an immediate toast, while the registered
        // number below is refused by the server, so that case waits for its toast.
        type(phone, R.id.new_tel_editText, "1390000");
        click(phone, R.id.codeButton1);
        assertEquals("新手机号码不正确", toast());
        type(phone, R.id.new_tel_editText, "13800000002");
        click(phone, R.id.codeButton1);
        waitForToast("该手机号已注册");
    }

    @Test
    public void levelChoosesTheAreaBoxAndARejectedApplicationComesBackPrefilled() {
        // This rider is seeded with a rejected city-level application that prefills name, level
        // and area.
        MainActivity main = personPage("13800000005");
        shows(main, "代理申请\n审核未通过");
        String licence = me().getZhizhao();
        personRow(main, 1);
        AgentActivity agent = open(AgentActivity.class);
        shows(agent, "[周杰]", "市级代理", "西岭省云台市");
        click(agent, R.id.area_layout);
        Dialog box = ShadowDialog.getLatestDialog();
        // At city level the area box hides its district tab.
        assertEquals("city box", View.GONE, box.findViewById(R.id.area_textView).getVisibility());
        box.dismiss();

        click(agent, R.id.leave_layout);
        // Item 3 of the level list is stored as jibie "4", and changing the level clears the
        // chosen area.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("", text(agent, R.id.area_textView));
        click(agent, R.id.next_textView);
        assertEquals("请选择代理地区", toast());
        click(agent, R.id.area_layout);
        box = ShadowDialog.getLatestDialog();
        // At this level the box goes down to towns but hides villages.
        assertEquals("town box", View.VISIBLE, box.findViewById(R.id.town_textView).getVisibility());
        assertEquals(View.GONE, box.findViewById(R.id.village_textView).getVisibility());
        // Row indices for province, city, district and town in turn: 1, 0, 0, 1 gives 西岭省云台市青石区凤鸣镇
        // and town code 120101002.
        for (int i : new int[]{1, 0, 0, 1}) click(item(box.findViewById(R.id.recyclerView), i));
        click(box.findViewById(R.id.sure_textView));
        assertEquals("西岭省云台市青石区凤鸣镇", text(agent, R.id.area_textView));
        click(agent, R.id.next_textView);

        // Submitted without new photos; the stored licence is kept, as the last assertion checks.
        click(open(AgentCerActivity.class), R.id.submit_textView);
        waitForToast("提交成功,请耐心等待审核!");
        backTo(main);
        shows(main, "代理申请\n审核中");
        assertEquals("4", me().getJibie());
        assertEquals("120101002", me().getDailizhen());
        assertEquals(licence, me().getZhizhao());
    }
}
