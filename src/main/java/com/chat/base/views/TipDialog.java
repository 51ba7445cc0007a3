/*
 * A small confirm dialog whose setters each return the same TipDialog, so calls can be chained;
 * setAnchor then makes taps on a view open it. Every tap builds a new Dialog from the
 * chat_tip_dialog layout and reads the fields as they are at that moment. Setters called after
 * setAnchor therefore still take effect on the next tap. The window opens at the anchor's left
 * edge, directly below it.
 */
package com.chat.base.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chat.uikit.R;

import dialogs.DialogStyle;

/**
 * A small confirm dialog tied to a view. It is built fluently; setAnchor makes a tap on the anchor
 * show the dialog just below that view, and confirming closes it and runs the confirm listener.
 */
public class TipDialog {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, View view);
    }

    private DialogStyle style;
    private boolean cancelable = true;
    private String title;
    private String content;
    private OnConfirmListener onConfirm;

    public TipDialog setStyle(DialogStyle style) {
        this.style = style;
        return this;
    }

    public TipDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialog setAnchor(View anchor) {
        // This replaces any click listener the anchor already had.
        anchor.setOnClickListener(this::show);
        return this;
    }

    public TipDialog setOnConfirm(OnConfirmListener onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    private void show(View anchor) {
        Dialog dialog = new Dialog(anchor.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with no parent because setContentView below supplies the
        // container.
        View root = LayoutInflater.from(anchor.getContext()).inflate(R.layout.chat_tip_dialog, null, false);
        float density = anchor.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        // GRAY_STYLE gives a grey fill; every other style, including null, gives white.
        background.setColor(style == DialogStyle.GRAY_STYLE ? Color.parseColor("#F2F2F2") : Color.WHITE);
        root.setBackground(background);

        TextView titleView = root.findViewById(R.id.chatTipTitle);
        titleView.setText(title);
        // A null or empty title hides the title row, while the content row is always shown.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView contentView = root.findViewById(R.id.chatTipContent);
        contentView.setText(content);
        root.findViewById(R.id.chatTipCancel).setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.chatTipConfirm).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener receives a closed
            // dialog. The view it receives is the confirm button, not the anchor.
            dialog.dismiss();
            if (onConfirm != null) {
                onConfirm.onConfirm(dialog, v);
            }
        });
        dialog.setContentView(root);
        // One flag controls both the back press and a touch outside.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        // The dialog opens just below its anchor.
        Window window = dialog.getWindow();
        if (window != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // A transparent window background lets only the layout's rounded background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // With TOP|START gravity, x and y are offsets from the top-left corner; here they are
            // the anchor's screen position plus its height.
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
            params.y = location[1] + anchor.getHeight();
            window.setAttributes(params);
        }
        dialog.show();
    }
}
