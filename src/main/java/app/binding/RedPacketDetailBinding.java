/*
 * Gives typed access to the red packet detail views. inflate builds the layout, attaches it if
 * asked, and passes the root to bind. bind looks up each required child by id and builds the
 * binding only when all eleven are present; otherwise it throws, naming the first missing id.
 * Callers read the public fields and place getRoot() in their window or parent.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Holds the views of the red packet detail layout (LayoutIds.redPacketDetail). Every field is
 * final and non-null once bind returns.
 */
public final class RedPacketDetailBinding implements ViewBinding {
    /**
     * Reachable only through getRoot, which keeps its LinearLayout type.
     */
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

    /**
     * Private: instances come only from bind, which has already found every argument.
     */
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
        // With no parent, the inflater has nothing to resolve the root's own layout_* attributes
        // against, so they are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params.
        View root = inflater.inflate(LayoutIds.redPacketDetail, parent, false);
        // Attaching here, after inflating with attachToRoot false, keeps root as the layout's own
        // root (inflating with true would return parent); parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketDetailBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break to the error path below.
        int viewId;
        // Lookups run in field order; the first absent view leaves its id in viewId.
        missingId: {
            viewId = ViewIds.avatarView;
            // findChildViewById is generic, so a view that has this id but another class throws
            // ClassCastException at this assignment instead of giving null.
            ImageView avatarView = ViewBindings.findChildViewById(rootView, viewId);
            if (avatarView == null) {
                break missingId;
            }

            viewId = ViewIds.senderNameText;
            TextView senderNameText = ViewBindings.findChildViewById(rootView, viewId);
            if (senderNameText == null) {
                break missingId;
            }

            viewId = ViewIds.typeLabel;
            TextView typeLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (typeLabel == null) {
                break missingId;
            }

            viewId = ViewIds.greetingText;
            TextView greetingText = ViewBindings.findChildViewById(rootView, viewId);
            if (greetingText == null) {
                break missingId;
            }

            viewId = ViewIds.amountLayout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (amountLayout == null) {
                break missingId;
            }

            viewId = ViewIds.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, viewId);
            if (amountText == null) {
                break missingId;
            }

            viewId = ViewIds.unitText;
            TextView unitText = ViewBindings.findChildViewById(rootView, viewId);
            if (unitText == null) {
                break missingId;
            }

            viewId = ViewIds.infoButton;
            TextView infoButton = ViewBindings.findChildViewById(rootView, viewId);
            if (infoButton == null) {
                break missingId;
            }

            viewId = ViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, viewId);
            if (statusText == null) {
                break missingId;
            }

            viewId = ViewIds.receiveList;
            RecyclerView receiveList = ViewBindings.findChildViewById(rootView, viewId);
            if (receiveList == null) {
                break missingId;
            }

            viewId = ViewIds.expireText;
            TextView expireText = ViewBindings.findChildViewById(rootView, viewId);
            if (expireText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new RedPacketDetailBinding((LinearLayout) rootView, avatarView, senderNameText,
                    typeLabel, greetingText, amountLayout, amountText, unitText, infoButton,
                    statusText, receiveList, expireText);
        }
        // Reached only through a break. getResourceName gives the "package:type/entry" form, so a
        // missing receiveList ends the message in ":id/receiveList". It throws
        // Resources.NotFoundException for an id it cannot resolve.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
