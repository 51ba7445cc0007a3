package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import o1.a_2;
import o1.b_2;

/**
 * Holds the views of the red packet detail layout (LayoutIds.redPacketDetail). Every field is
 * final and non-null once bind returns.
 */
public final class RedPacketDetailBinding implements a_2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView senderNameText;

    @NonNull
    public final TextView typeLabel;

    @NonNull
    public final TextView greetingText;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView infoButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RecyclerView receiveList;

    @NonNull
    public final TextView expireText;

    private RedPacketDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
                                   @NonNull TextView senderNameText, @NonNull TextView typeLabel,
                                   @NonNull TextView greetingText,
                                   @NonNull LinearLayout amountLayout,
                                   @NonNull TextView amountText, @NonNull TextView unitText,
                                   @NonNull TextView infoButton, @NonNull TextView statusText,
                                   @NonNull RecyclerView receiveList,
                                   @NonNull TextView expireText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.senderNameText = senderNameText;
        this.typeLabel = typeLabel;
        this.greetingText = greetingText;
        this.amountLayout = amountLayout;
        this.amountText = amountText;
        this.unitText = unitText;
        this.infoButton = infoButton;
        this.statusText = statusText;
        this.receiveList = receiveList;
        this.expireText = expireText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params.
        View root = inflater.inflate(LayoutIds.redPacketDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketDetailBinding bind(@NonNull View rootView) {
        int viewId;
        // Lookups run in field order; the first absent view leaves its id in viewId.
        missingId: {
            viewId = ViewIds.avatarView;
            ImageView avatarView = (ImageView) b_2.a(rootView, viewId);
            if (avatarView == null) {
                break missingId;
            }

            viewId = ViewIds.senderNameText;
            TextView senderNameText = (TextView) b_2.a(rootView, viewId);
            if (senderNameText == null) {
                break missingId;
            }

            viewId = ViewIds.typeLabel;
            TextView typeLabel = (TextView) b_2.a(rootView, viewId);
            if (typeLabel == null) {
                break missingId;
            }

            viewId = ViewIds.greetingText;
            TextView greetingText = (TextView) b_2.a(rootView, viewId);
            if (greetingText == null) {
                break missingId;
            }

            viewId = ViewIds.amountLayout;
            LinearLayout amountLayout = (LinearLayout) b_2.a(rootView, viewId);
            if (amountLayout == null) {
                break missingId;
            }

            viewId = ViewIds.amountText;
            TextView amountText = (TextView) b_2.a(rootView, viewId);
            if (amountText == null) {
                break missingId;
            }

            viewId = ViewIds.unitText;
            TextView unitText = (TextView) b_2.a(rootView, viewId);
            if (unitText == null) {
                break missingId;
            }

            viewId = ViewIds.infoButton;
            TextView infoButton = (TextView) b_2.a(rootView, viewId);
            if (infoButton == null) {
                break missingId;
            }

            viewId = ViewIds.statusText;
            TextView statusText = (TextView) b_2.a(rootView, viewId);
            if (statusText == null) {
                break missingId;
            }

            viewId = ViewIds.receiveList;
            RecyclerView receiveList = (RecyclerView) b_2.a(rootView, viewId);
            if (receiveList == null) {
                break missingId;
            }

            viewId = ViewIds.expireText;
            TextView expireText = (TextView) b_2.a(rootView, viewId);
            if (expireText == null) {
                break missingId;
            }

            return new RedPacketDetailBinding((LinearLayout) rootView, avatarView, senderNameText,
                    typeLabel, greetingText, amountLayout, amountText, unitText, infoButton,
                    statusText, receiveList, expireText);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
