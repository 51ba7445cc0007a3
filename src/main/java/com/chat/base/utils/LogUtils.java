/*
 * Writes error-level lines to logcat under one shared tag.
 */
package com.chat.base.utils;

import android.util.Log;

/**
 * Error log lines under one tag.
 */
public class LogUtils {
    private static final String TAG = "WKLog";

    private LogUtils() {
    }

    public static void e(String msg) {
        // A null message is logged as the text "null".
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
