/*
 * Builds one untitled, non-cancelable Dialog holding only a ProgressBar the first time it is
 * needed, and reuses it on every later show.
 */
package com.chat.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A modal spinner over a screen while it waits: show() shows it, dismiss() hides it.
 */
public class LoadingPopup {
    private final Activity activity;
    private Dialog dialog;

    public LoadingPopup(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Skipped for a finishing or destroyed activity, whose window can no longer host a dialog;
        // show() then does nothing.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(activity));
            // Back presses and outside taps do not close it; only dismiss() does.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing if the popup was never shown or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
