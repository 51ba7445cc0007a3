/*
 * A ReplacementSpan: the layout asks getSize for the width of the covered range, then calls draw
 * instead of drawing that text itself. getSize returns the text width plus padding on both sides
 * and copies the paint's font metrics, so the line keeps the text's height. draw fills a rounded
 * rectangle from the top to the bottom of the line. It then draws the text in runs split at
 * ForegroundColorSpan boundaries and finally restores the paint colour it found.
 */
package com.chat.base.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

/**
 * Draws its text on a rounded rectangle of one colour, with horizontal padding on both sides.
 * Text colours set by ForegroundColorSpans inside the range are kept.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final float radius;
    private final float padding;
    /**
     * One instance reused by every draw call instead of a new one per call.
     */
    private final RectF rect = new RectF();

    public RoundedBackgroundSpan(int backgroundColor, float radius, float padding) {
        this.backgroundColor = backgroundColor;
        this.radius = radius;
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // For example, text 50.4 px wide with padding 6 gives 62.8, which rounds to 63.
        return Math.round(paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int textColor = paint.getColor();
        // Same width as getSize except for the rounding, so the rectangle fills the space the
        // layout set aside.
        rect.set(x, top, x + paint.measureText(text, start, end) + 2 * padding, bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The text is drawn run by run, each run in the colour of the ForegroundColorSpan that
        // covers it, else in the paint's own colour.
        float textX = x + padding;
        int runStart = start;
        while (runStart < end) {
            int runEnd = end;
            int color = textColor;
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                // Text that is not Spanned keeps runEnd at end, so the loop draws the whole range
                // in one pass.
                runEnd = spanned.nextSpanTransition(runStart, end, ForegroundColorSpan.class);
                ForegroundColorSpan[] spans = spanned.getSpans(runStart, runEnd, ForegroundColorSpan.class);
                if (spans.length > 0) {
                    // Where several spans overlap, the last one in the returned array wins.
                    color = spans[spans.length - 1].getForegroundColor();
                }
            }
            paint.setColor(color);
            canvas.drawText(text, runStart, runEnd, textX, y, paint);
            // Moves forward by the run's width, so the next run starts where this one ended.
            textX += paint.measureText(text, runStart, runEnd);
            runStart = runEnd;
        }
        // Restores the colour so that text after the span is drawn in it.
        paint.setColor(textColor);
    }
}
