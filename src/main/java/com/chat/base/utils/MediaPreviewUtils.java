/*
 * Shows a list of images one at a time in a black full-screen Dialog built in code. A FrameLayout
 * holds the image, an optional title at the top and a caption at the bottom. showPreview clamps
 * the start index and keeps the current index in a one-element array shared with the image's click
 * listener. Each index goes to show, which loads the image through Glide and sets or hides the
 * caption.
 */
package com.chat.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen preview of images given by url or path.
 */
public class MediaPreviewUtils {
    private static final MediaPreviewUtils INSTANCE = new MediaPreviewUtils();

    private MediaPreviewUtils() {
    }

    public static MediaPreviewUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Shows imgPaths[position] on a black full-screen dialog (loaded through Glide); tapping it
     * moves to the next image, and past the last one closes the preview. views (the on-screen
     * thumbnails of the images) and startView (the one tapped) stay as they are: the preview covers
     * them. labels, when
     * given, are captions shown under the image of the same index; title, when given, is shown on
     * top; onDismiss runs when the preview closes.
     */
    public void showPreview(Context context, List<String> imgPaths, List<View> views, View startView, int position,
                            List<String> labels, String title, DialogInterface.OnDismissListener onDismiss) {
        // A null or empty list shows nothing, and onDismiss is not called.
        if (imgPaths == null || imgPaths.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        TextView labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setGravity(Gravity.CENTER);
        root.addView(labelView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // The start is clamped into range: with 4 images, a position of 10 starts at index 3 and a
        // position of -2 starts at index 0.
        int start = Math.max(0, Math.min(position, imgPaths.size() - 1));
        // A one-element array is used because the click lambda can capture only effectively final
        // locals but must still advance the index.
        int[] current = {start};
        show(context, imgPaths, labels, current[0], imageView, labelView);
        imageView.setOnClickListener(v -> {
            // Taps only move forward; on the last image, the next tap closes the preview.
            current[0]++;
            if (current[0] >= imgPaths.size()) {
                dialog.dismiss();
            } else {
                show(context, imgPaths, labels, current[0], imageView, labelView);
            }
        });
        dialog.setContentView(root);
        if (onDismiss != null) {
            // onDismiss also runs on a back press, because a back press dismisses the dialog as
            // well.
            dialog.setOnDismissListener(onDismiss);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // The window background is set to black to match the content, so no theme background
            // shows around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        dialog.show();
    }

    private static void show(Context context, List<String> imgPaths, List<String> labels, int index,
                             ImageView imageView, TextView labelView) {
        // Glide.with(context) ties the load to that context's lifecycle. A new load into the same
        // ImageView replaces the previous one.
        Glide.with(context).load(imgPaths.get(index)).into(imageView);
        // An image gets no caption when labels is null or shorter than the image list. An
        // empty-string label stays visible but shows no text.
        String label = labels != null && index < labels.size() ? labels.get(index) : null;
        labelView.setText(label == null ? "" : label);
        labelView.setVisibility(label == null ? View.GONE : View.VISIBLE);
    }
}
