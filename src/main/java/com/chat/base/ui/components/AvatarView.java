/*
 * The one-argument constructor hands over to the two-argument one, which centre-crops the image
 * and gives the view an oval outline. Clipping to that outline hides everything outside the oval.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * A round avatar: an ImageView clipped to the oval of its bounds.
 */
public class AvatarView extends ImageView {

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read each time the outline is rebuilt, so a view that is not square
                // gets an ellipse, for example 80 by 40 pixels.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
