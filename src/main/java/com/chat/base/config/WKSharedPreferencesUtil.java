/*
 * Wraps one private preferences file named wk_preferences. Each call looks the file up again
 * through AppContextHolder's context, so no SharedPreferences reference is kept. Writes use apply,
 * which updates memory at once and writes to disk in the background.
 */
package com.chat.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

/**
 * String settings kept in the app's shared preferences: getString(key) reads, putString(key, value)
 * writes.
 */
public class WKSharedPreferencesUtil {
    private static final String PREFS_NAME = "wk_preferences";
    private static final WKSharedPreferencesUtil INSTANCE = new WKSharedPreferencesUtil();

    private WKSharedPreferencesUtil() {
    }

    public static WKSharedPreferencesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or "" when the key was never written.
     */
    public String getString(String key) {
        // The "" default lets callers test for absence with TextUtils.isEmpty.
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
