package com.belvalia.ptrider.untils;

import android.os.CountDownTimer;

/**
 * The SMS-code countdown. The static fields remember when the last code was requested, so a
 * screen opened again can resume the remaining seconds.
 */
public abstract class MyCountDownTimer extends CountDownTimer {
    /** true until a code has been requested in this process. */
    public static boolean FLAG_FIRST_IN = true;
    /** When the last code was requested (System.currentTimeMillis). */
    public static long curMillis;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /** first: a code was just requested, so its time is recorded; false: resuming. */
    public void timerStart(boolean first) {
        if (first) {
            curMillis = System.currentTimeMillis();
            FLAG_FIRST_IN = false;
        }
        start();
    }
}
