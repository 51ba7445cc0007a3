/*
 * Opens the soft keyboard for a given view.
 */
package com.chat.base.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard.
 */
public class InputHelper {
    private static final InputHelper INSTANCE = new InputHelper();

    private InputHelper() {
    }

    public static InputHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Focuses the view and opens the soft keyboard for it.
     */
    public void showKeyboard(Context context, View view) {
        // Focus comes first because showSoftInput acts only on the view that currently has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as one the user did not explicitly make, and the system
        // may decline it.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
