package com.chat.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The font size scale: a line with one tick per size step, a small "A" at its start and a large
 * "A" at its end.
 */
public class FontSizeView extends View {
    private static final int STEPS = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float margin = 24 * density;
        float left = margin;
        float right = getWidth() - margin;
        float y = getHeight() / 2f;
        float tick = 4 * density;
        canvas.drawLine(left, y, right, y, linePaint);
        for (int i = 0; i < STEPS; i++) {
            float x = left + (right - left) * i / (STEPS - 1);
            canvas.drawLine(x, y - tick, x, y + tick, linePaint);
        }
        textPaint.setTextSize(12 * density);
        canvas.drawText("A", left / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        textPaint.setTextSize(20 * density);
        canvas.drawText("A", right + margin / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
