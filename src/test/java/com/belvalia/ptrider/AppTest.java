package com.belvalia.ptrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptrider.activity.MainActivity;
import com.belvalia.ptrider.activity.login.LoginActivity;
import com.belvalia.ptrider.fragment.tabbar.PersonFragment;
import com.belvalia.ptrider.networking.KeyConstants;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared base: the app as Android starts it, against the API stand-in that TestApp runs on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seeded rider with a password, a balance, a deposit and a bound WeChat identity. */
    protected static final String TEL = "13800000001", PASS = "123456";

    /** What the picture screens ask for before they open the picker. */
    protected static final String[] PHOTO_PERMS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Lets the requests still on their way finish here, so no answer reaches the next test's app. */
    @After
    public void finishRequests() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("HttpUtil".equals(thread.getName())) {
                thread.join(20000);
            }
        }
    }

    /** Runs the main looper until the condition holds; the network answers on its own threads meanwhile. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits as a rider does for the screen's loading indicator to close. */
    protected static void waitLoaded() {
        waitUntil("the loading indicator to close", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** The class of the next activity the app starts, or null. */
    protected static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Waits for the app to start an activity of this type and takes its intent off the queue. */
    protected static Intent started(Class<?> type) {
        waitUntil(type.getSimpleName() + " to start", () -> nextStarted() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the app to start an activity of this type and brings it up as Android would. */
    protected static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** The app's own settings file, where it keeps the session. */
    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(KeyConstants.MySharedPreference, 0);
    }

    /** Launches the launcher activity as the home screen does. */
    protected static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", launcher);
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        click(view);
    }

    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the app with no session and logs in on the login screen it opens, as a rider does. */
    protected static MainActivity login(String tel, String pass) {
        MainActivity main = launch();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.check_layout);
        type(login, R.id.tel_editText, tel);
        type(login, R.id.password_editText, pass);
        click(login, R.id.login_textView);
        waitUntil("MainActivity after login", () -> MainActivity.class.getName().equals(nextStarted()));
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return main;
    }

    /** Row i of a list, after laying the list out on a phone-sized screen. */
    protected static View rowOf(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The shown view under root whose text, trimmed, is this; null when there is none. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Row i of a list, scrolled into view. */
    protected static View scrollTo(RecyclerView list, int i) {
        list.scrollToPosition(i);
        waitUntil("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Item i of the list once it has arrived. */
    protected static View item(View list, int i) {
        waitUntil("item " + i, () -> ((RecyclerView) list).getAdapter().getItemCount() > i);
        return rowOf((RecyclerView) list, i);
    }

    /** The page of this type in MainActivity's pager. */
    protected static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Opens 我的 and taps its row i as soon as the list is laid out: the page's profile reload rebinds the rows, and
     * a tap between that and the next layout finds no position and is lost.
     */
    protected static void personRow(MainActivity main, int i) {
        click(main, R.id.person_textView);
        item(page(main, PersonFragment.class).getView().findViewById(R.id.recyclerView), i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Calendar daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -n);
        return c;
    }

    /** Taps a date row and picks the day on the platform date picker it opens. */
    protected static DatePickerDialog pickDate(Activity activity, int row, Calendar day) {
        click(activity, row);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return dialog;
    }

    /** Taps the view id and answers the picker it starts with one picture. */
    protected static void pick(Activity activity, int id) throws IOException {
        pick(activity, activity.findViewById(id), 1);
    }

    /** With the photo permissions held, taps view and answers the picker it starts as the platform's would. */
    protected static void pick(Activity activity, View view, int pictures) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO_PERMS);
        click(view);
        deliver(activity, pictures);
    }

    /** Answers the picker the activity started with new pictures from its cache dir. */
    protected static void deliver(Activity activity, int pictures) throws IOException {
        Intent picker = shadowOf(activity).getNextStartedActivity(), result = new Intent();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        for (int i = 0; i < pictures; i++) {
            File file = new File(activity.getCacheDir(), "pick" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (pictures == 1) result.setData(Uri.fromFile(file));
            else if (i == 0) result.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
            else result.getClipData().addItem(new ClipData.Item(Uri.fromFile(file)));
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /** What the stand-in serves at this url. */
    protected static byte[] served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * One request to the stand-in as any client sends it: the key/value pairs as a form, POSTed to the
     * endpoint; the reply envelope.
     */
    protected static JSONObject api(String endpoint, String... keyValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                form.append(form.length() > 0 ? "&" : "").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(TestApp.server.baseUrl() + endpoint).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** One of the stand-in's state lists (riders, messages, activities, ...), to set up what no screen can. */
    @SuppressWarnings("unchecked")
    protected static List<Map<String, Object>> standIn(String name) throws ReflectiveOperationException {
        Field backend = TestApp.server.getClass().getDeclaredField("backend");
        backend.setAccessible(true);
        Object b = backend.get(TestApp.server);
        Field list = b.getClass().getDeclaredField(name);
        list.setAccessible(true);
        return (List<Map<String, Object>>) list.get(b);
    }

    /** The server knows no rider under this id while the action's requests are answered, so each of them fails. */
    protected static void withoutRider(String userid, Runnable action) throws ReflectiveOperationException {
        List<Map<String, Object>> riders = standIn("riders");
        Map<String, Object> rider = riders.stream().filter(r -> userid.equals(String.valueOf(r.get("userid")))).findFirst().get();
        riders.remove(rider);
        try {
            action.run();
            waitUntil("the answers", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "HttpUtil".equals(t.getName())));
            assertEquals("请先登录", toast());
        } finally {
            riders.add(rider);
        }
    }

    /** Every text the screen shows, in layout order: what a rider reads. */
    protected static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(view instanceof EditText ? "[" + shown + "]" : shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
