/*
 * Passes debug messages straight to Android's Log.d under the given tag.
 */
package com.belvalia.ptrider.untils;

import android.util.Log;

/**
 * Debug log.
 */
public class XQLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
