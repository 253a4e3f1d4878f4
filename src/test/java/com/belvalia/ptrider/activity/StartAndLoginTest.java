/*
 * Covers the start with and without a saved session, and the password login. A successful login
 * must leave userId, account and userInfo in preferences. After freshProcess clears the
 * singletons, a new launch must restore DataSource from those preferences. A wrong password must
 * leave nothing saved.
 */
package com.belvalia.ptrider.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.belvalia.ptrider.AppTest;
import com.belvalia.ptrider.R;
import com.belvalia.ptrider.TestApp;
import com.belvalia.ptrider.activity.login.LoginActivity;
import com.belvalia.ptrider.networking.DataSource;
import com.belvalia.ptrider.networking.KeyConstants;

import org.junit.Test;

/** The start with and without a saved session, and the password login. */
public class StartAndLoginTest extends AppTest {

    @Test
    public void startWithoutSessionOpensLoginOverMain() {
        launch();
        // Something started over MainActivity is awaited first, and it must then be LoginActivity.
        waitUntil("a screen over MainActivity", () -> nextStarted() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void passwordLoginSavesTheSessionThatTheNextStartRestores() {
        login(TEL, PASS);
        assertEquals("1", prefs().getString(KeyConstants.userId, ""));
        assertEquals(TEL, prefs().getString(KeyConstants.account, ""));
        assertEquals(TEL, JSON.parseObject(prefs().getString(KeyConstants.userInfo, "")).getString("tel"));

        // freshProcess empties DataSource, so the userId and userModel checked next can only have
        // come from the saved preferences.
        TestApp.freshProcess();
        launch();
        waitUntil("the start", () -> true);
        assertNull("no login screen over a restored session", nextStarted());
        assertEquals("1", DataSource.getInstance().userId);
        assertEquals(TEL, DataSource.getInstance().userModel.getTel());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndSavesNothing() {
        launch();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.check_layout);
        // With check_layout tapped and both fields empty, the phone check is what rejects the
        // login.
        click(login, R.id.login_textView);
        assertEquals("请输入手机号", toast());

        type(login, R.id.tel_editText, TEL);
        type(login, R.id.password_editText, "654321");
        click(login, R.id.login_textView);
        waitForToast("密码错误");
        // After the server's 密码错误, userId stays empty and no screen is started.
        assertTrue(prefs().getString(KeyConstants.userId, "").isEmpty());
        assertNull(nextStarted());
    }
}
