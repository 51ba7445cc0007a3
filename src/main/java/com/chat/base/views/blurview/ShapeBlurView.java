/*
 * A View that fills its whole bounds with one translucent rounded rectangle, using a fixed colour
 * and an 8 dp corner radius, so whatever lies behind it shows through partly.
 */
package com.chat.base.views.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A frosted backdrop: a rounded, half-transparent white shape over whatever lies behind it.
 */
public class ShapeBlurView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0xCC, 0xF5, 0xF5, 0xF5));
        // The radius is fixed at construction from the display density; at density 3 it is 24 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is reset on every draw, so it follows the view's current size without
        // needing onSizeChanged.
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
