/*
 * Holds no state: each getContext call asks AppContextHolder again, so the result is whatever
 * ChatApplication.onCreate stored there.
 */
package com.chat.uikit;

import android.content.Context;

import app.AppContextHolder;

/**
 * The uikit's name for the application context holder; it reads app.AppContextHolder.
 */
public class UiKitContext {
    private static final UiKitContext INSTANCE = new UiKitContext();

    private UiKitContext() {
    }

    public static UiKitContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
