/*
 * Converts dp to pixels using the display density of the context that AppContextHolder holds, and
 * reads the screen width in pixels from the same metrics.
 */
package com.chat.base.utils;

import android.util.DisplayMetrics;

import app.AppContextHolder;

/**
 * dp to pixel conversion and the screen width, on the app's display metrics.
 */
public class DpUtils {
    private DpUtils() {
    }

    private static DisplayMetrics metrics() {
        return AppContextHolder.getInstance().getContext().getResources().getDisplayMetrics();
    }

    /**
     * dp in pixels, rounded to the nearest whole pixel.
     */
    public static int dp2px(float dp) {
        // For example, at density 2.75, 10 dp is 27.5 px and rounds to 28.
        return Math.round(dp(dp));
    }

    /**
     * dp in pixels, unrounded.
     */
    public static float dp(float dp) {
        return dp * metrics().density;
    }

    public static int getScreenWidth() {
        // The metrics are read on every call, so the width reflects them as they are at that
        // moment.
        return metrics().widthPixels;
    }
}
