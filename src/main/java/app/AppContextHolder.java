/*
 * Process-wide holder for one Context, set early and read later by code that lacks its own.
 * setContext keeps the application context, so no Activity stays referenced. The volatile field
 * makes a value set on one thread visible to readers on other threads. getContext returns null
 * until the first setContext.
 */
package app;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own. The Application sets it
 * first thing in onCreate; com.chat.uikit.UiKitContext and core.AppProvider read through here.
 */
public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private volatile Context context;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context of the given one, so no Activity is held.
     */
    public void setContext(Context context) {
        Context app = context.getApplicationContext();
        // Falls back to the given context when it reports no application context.
        this.context = app != null ? app : context;
    }

    public Context getContext() {
        return context;
    }
}
