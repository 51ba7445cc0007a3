/*
 * Builds the sheet entirely in code on every showBottomSheet call. It is a Dialog without a title
 * holding a vertical LinearLayout: an optional title, one TextView per item, then an optional
 * cancel row. The window is then made full width, anchored to the bottom and given a transparent
 * background. The singleton keeps no state, so each call builds and shows a new dialog.
 */
package com.chat.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.entity.BottomSheetItem;

import java.util.List;

/**
 * A sheet of text rows at the bottom of the screen; tapping a row closes the sheet and runs the
 * row's callback.
 */
public class BottomSheetUtils {
    private static final BottomSheetUtils INSTANCE = new BottomSheetUtils();

    private BottomSheetUtils() {
    }

    public static BottomSheetUtils getInstance() {
        return INSTANCE;
    }

    /**
     * With showCancel a last row closes the sheet without running anything; tapping outside
     * always closes it.
     */
    public void showBottomSheet(Activity activity, String title, boolean showCancel, List<BottomSheetItem> items) {
        Dialog dialog = new Dialog(activity);
        // Must be requested before setContentView, which comes near the end.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 16 dp turned into pixels; used for all row padding, and half of it for the gap beside an
        // icon.
        int padding = DpUtils.dp2px(16f);
        // A null or empty title adds no title view.
        if (title != null && !title.isEmpty()) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(Color.GRAY);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(padding, padding, padding, padding);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A null list throws here; an empty one shows only the title and the cancel row.
        for (BottomSheetItem item : items) {
            TextView row = row(activity, item.text, padding);
            if (item.icon != 0) {
                // The icon is a drawable resource id drawn to the left of the text at its own
                // size.
                row.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
                row.setCompoundDrawablePadding(padding / 2);
            }
            row.setOnClickListener(v -> {
                // Dismisses before the callback, so a callback that opens another dialog or screen
                // does so while the sheet is already closing.
                dialog.dismiss();
                if (item.callback != null) {
                    item.callback.onClick();
                }
            });
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (showCancel) {
            // Uses the platform's translated "cancel" text.
            TextView cancel = row(activity, activity.getString(android.R.string.cancel), padding);
            cancel.setOnClickListener(v -> dialog.dismiss());
            root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background replaces the dialog theme's own, so the white root is the
            // only backdrop that shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // MATCH_PARENT width spreads the sheet across the screen; WRAP_CONTENT height sizes it
            // to its rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * The shared look of item rows and the cancel row: black 16sp text, centred, with the same
     * padding on every side.
     */
    private static TextView row(Activity activity, String text, int padding) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextColor(Color.BLACK);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }
}
