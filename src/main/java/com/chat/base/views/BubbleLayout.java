/*
 * Draws the bubble background of a chat message on a LinearLayout. setStyle works out eight corner
 * radii from the bubble's place in a run (WKMsgBgType) and its sender (WKChatIteMsgFromType),
 * keeps them in cornerRadii, and paints a GradientDrawable coloured by message type and sender.
 * setBubbleBgDrawable reuses those radii, so it must come after setStyle for the corners to match.
 */
package com.chat.base.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.base.msgitem.WKMsgBgType;

/**
 * A message bubble. setStyle gives it a rounded background whose corners follow its place in a run
 * of bubbles (tight where it meets its neighbours, on the sender's side) and whose colour follows
 * the sender; setBubbleBgDrawable lays another drawable on, with the same corners when it is a
 * shape.
 */
public class BubbleLayout extends LinearLayout {
    private static final int RED_PACKET_TYPE = 15;
    private float[] cornerRadii;

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(WKMsgBgType bgType, WKChatIteMsgFromType fromType, int msgType) {
        float density = getResources().getDisplayMetrics().density;
        float round = 8 * density;
        float tight = 2 * density;
        // BOTTOM and CENTER bubbles have a neighbour above, and TOP and CENTER bubbles have one
        // below; any other type joins neither side.
        boolean joinsAbove = bgType == WKMsgBgType.CENTER || bgType == WKMsgBgType.BOTTOM;
        boolean joinsBelow = bgType == WKMsgBgType.CENTER || bgType == WKMsgBgType.TOP;
        float topLeft = round, topRight = round, bottomRight = round, bottomLeft = round;
        // Only the sender's side is tightened. At density 3, a SEND bubble of type CENTER gets 6
        // px on both right corners and 24 px on both left corners. A fromType that is neither SEND
        // nor RECEIVED keeps all four corners round.
        if (fromType == WKChatIteMsgFromType.SEND) {
            topRight = joinsAbove ? tight : round;
            bottomRight = joinsBelow ? tight : round;
        } else if (fromType == WKChatIteMsgFromType.RECEIVED) {
            topLeft = joinsAbove ? tight : round;
            bottomLeft = joinsBelow ? tight : round;
        }
        // GradientDrawable takes the radii as x and y pairs in the order top-left, top-right,
        // bottom-right, bottom-left.
        cornerRadii = new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft};

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(cornerRadii);
        // For a red packet, the red packet colour overrides the sender's colour.
        if (msgType == RED_PACKET_TYPE) {
            shape.setColor(Color.parseColor("#FA9D3B"));
        } else if (fromType == WKChatIteMsgFromType.SEND) {
            shape.setColor(Color.parseColor("#95EC69"));
        } else {
            shape.setColor(Color.WHITE);
        }
        setBackground(shape);
    }

    public void setBubbleBgDrawable(Drawable drawable) {
        // Before setStyle runs, cornerRadii is null and the drawable is used as given. Drawables
        // that are not GradientDrawables are never reshaped.
        if (drawable instanceof GradientDrawable && cornerRadii != null) {
            // mutate() gives this drawable its own state, so the new corners do not spread to
            // other drawables loaded from the same resource.
            GradientDrawable shape = (GradientDrawable) drawable.mutate();
            shape.setCornerRadii(cornerRadii);
            drawable = shape;
        }
        setBackground(drawable);
    }
}
