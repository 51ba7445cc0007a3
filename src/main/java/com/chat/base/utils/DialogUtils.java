/*
 * Builds a plain AlertDialog with a confirm button and an optional cancel button, and reports the
 * choice through IClickListener as an index. Button colours are applied only after the dialog is
 * shown.
 */
package com.chat.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Confirm dialogs.
 */
public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Shows title and content with a confirm button (sureText) and, when cancelText is not empty, a
     * cancel button. A colour of 0 keeps the button's own colour. The listener gets 1 for confirm
     * and 0 for cancel.
     */
    public void showConfirm(Activity activity, String title, String content, boolean cancelable,
                            String cancelText, String sureText, int cancelColor, int sureColor,
                            IClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, (dialog, which) -> {
                    // When the dialog is cancelable, closing it with back or a touch outside calls
                    // the listener with neither 1 nor 0.
                    if (listener != null) listener.onClick(1);
                });
        // A null or empty cancelText leaves out the negative button altogether.
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, (dialog, which) -> {
                if (listener != null) listener.onClick(0);
            });
        }
        // AlertDialog creates its buttons only when shown, so the colours are set after show();
        // getButton called earlier would return null.
        AlertDialog dialog = builder.create();
        dialog.show();
        if (sureColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(sureColor);
        }
        // The cancelText check stops getButton from being asked for a negative button that was
        // never added.
        if (cancelColor != 0 && !TextUtils.isEmpty(cancelText)) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }

    public interface IClickListener {
        void onClick(int index);
    }
}
