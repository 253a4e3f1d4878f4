package com.belvalia.ptrider;

import android.app.Activity;

import com.belvalia.ptrider.activity.MainActivity;

import org.junit.Test;

/**
 * The start (README): runs the app in its host, Robolectric. TestApp starts the API stand-in, Robolectric creates
 * MyApplication from the manifest, the launcher activity is launched as the home screen does, and what the screen
 * then shows is printed. Run with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        MainActivity main = launch();
        waitUntil("the first screen", () -> true);
        String top = nextStarted();
        Activity shown = main;
        if (top != null && top.endsWith("LoginActivity")) {
            shown = open(com.belvalia.ptrider.activity.login.LoginActivity.class);
        }
        System.out.println("API stand-in: " + TestApp.server.baseUrl());
        System.out.println("== " + shown.getClass().getSimpleName() + " ==");
        System.out.print(screen(shown));
    }
}
