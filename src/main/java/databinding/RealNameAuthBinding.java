/*
 * inflate loads the layout and hands the root to bind, which looks up each required view and
 * either builds the binding or throws naming the first missing id. The constructor is private, so
 * bind is the only way an instance is made, and every field holds a view that was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Holds the views of the real-name verification layout (LayoutIds.realNameAuth). Every field is
 * final and non-null once bind returns.
 */
public final class RealNameAuthBinding implements ViewBinding {
    /**
     * The root is private and reached through getRoot, which returns it typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout layoutAuthForm;

    @NonNull
    public final TextView tvStatusText;

    @NonNull
    public final TextView tvPendingHint;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etIdCard;

    /**
     * The frame that holds ivFrontImage; each is looked up separately and both are required.
     */
    @NonNull
    public final FrameLayout layoutFrontImage;

    @NonNull
    public final ImageView ivFrontImage;

    @NonNull
    public final FrameLayout layoutBackImage;

    @NonNull
    public final ImageView ivBackImage;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout layoutVerified;

    @NonNull
    public final TextView tvRealName;

    @NonNull
    public final TextView tvIdCardNo;

    /**
     * Private: only bind calls it, after every lookup has succeeded.
     */
    private RealNameAuthBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutAuthForm,
                                @NonNull TextView tvStatusText, @NonNull TextView tvPendingHint,
                                @NonNull EditText etName, @NonNull EditText etIdCard,
                                @NonNull FrameLayout layoutFrontImage,
                                @NonNull ImageView ivFrontImage,
                                @NonNull FrameLayout layoutBackImage,
                                @NonNull ImageView ivBackImage, @NonNull Button btnSubmit,
                                @NonNull LinearLayout layoutVerified, @NonNull TextView tvRealName,
                                @NonNull TextView tvIdCardNo) {
        this.rootView = rootView;
        this.layoutAuthForm = layoutAuthForm;
        this.tvStatusText = tvStatusText;
        this.tvPendingHint = tvPendingHint;
        this.etName = etName;
        this.etIdCard = etIdCard;
        this.layoutFrontImage = layoutFrontImage;
        this.ivFrontImage = ivFrontImage;
        this.layoutBackImage = layoutBackImage;
        this.ivBackImage = ivBackImage;
        this.btnSubmit = btnSubmit;
        this.layoutVerified = layoutVerified;
        this.tvRealName = tvRealName;
        this.tvIdCardNo = tvIdCardNo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params.
        View root = inflater.inflate(LayoutIds.realNameAuth, parent, false);
        // Adding after inflation attaches the root with params the parent built; passing true with
        // a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static RealNameAuthBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was not found.
        int viewId;
        // Lookups run in field order; the first absent view leaves its id in viewId.
        missingId: {
            // Each lookup searches the root's descendants through ViewBindings.findChildViewById;
            // breaking out of the labelled block skips the constructor and goes to the throw.
            viewId = ViewIds.layoutAuthForm;
            // The result is cast to the declared type at this assignment, so a view of another
            // class under this id throws ClassCastException instead of breaking.
            LinearLayout layoutAuthForm = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutAuthForm == null) {
                break missingId;
            }

            viewId = ViewIds.tvStatusText;
            TextView tvStatusText = ViewBindings.findChildViewById(rootView, viewId);
            if (tvStatusText == null) {
                break missingId;
            }

            viewId = ViewIds.tvPendingHint;
            TextView tvPendingHint = ViewBindings.findChildViewById(rootView, viewId);
            if (tvPendingHint == null) {
                break missingId;
            }

            // Example: if etName is absent, viewId is left at ViewIds.etName and the lookups after
            // it never run.
            viewId = ViewIds.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, viewId);
            if (etName == null) {
                break missingId;
            }

            viewId = ViewIds.etIdCard;
            EditText etIdCard = ViewBindings.findChildViewById(rootView, viewId);
            if (etIdCard == null) {
                break missingId;
            }

            viewId = ViewIds.layoutFrontImage;
            FrameLayout layoutFrontImage = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutFrontImage == null) {
                break missingId;
            }

            viewId = ViewIds.ivFrontImage;
            ImageView ivFrontImage = ViewBindings.findChildViewById(rootView, viewId);
            if (ivFrontImage == null) {
                break missingId;
            }

            viewId = ViewIds.layoutBackImage;
            FrameLayout layoutBackImage = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutBackImage == null) {
                break missingId;
            }

            viewId = ViewIds.ivBackImage;
            ImageView ivBackImage = ViewBindings.findChildViewById(rootView, viewId);
            if (ivBackImage == null) {
                break missingId;
            }

            // A view declared under btnSubmit must be a Button or a subclass of it.
            viewId = ViewIds.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, viewId);
            if (btnSubmit == null) {
                break missingId;
            }

            viewId = ViewIds.layoutVerified;
            LinearLayout layoutVerified = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutVerified == null) {
                break missingId;
            }

            viewId = ViewIds.tvRealName;
            TextView tvRealName = ViewBindings.findChildViewById(rootView, viewId);
            if (tvRealName == null) {
                break missingId;
            }

            // tvIdCardNo is the last required view; once it is found, construction follows.
            viewId = ViewIds.tvIdCardNo;
            TextView tvIdCardNo = ViewBindings.findChildViewById(rootView, viewId);
            if (tvIdCardNo == null) {
                break missingId;
            }

            // The root itself is cast here, so a root that is not a ScrollView throws
            // ClassCastException even after all lookups passed.
            return new RealNameAuthBinding((ScrollView) rootView, layoutAuthForm, tvStatusText,
                    tvPendingHint, etName, etIdCard, layoutFrontImage, ivFrontImage,
                    layoutBackImage, ivBackImage, btnSubmit, layoutVerified, tvRealName,
                    tvIdCardNo);
        }
        // getResourceName returns the full name in the form package:id/entry, and throws
        // Resources.NotFoundException when the id has no name.
        String missingId = rootView.getResources().getResourceName(viewId);
        // A NullPointerException carries the message, so callers see the same exception type for
        // any missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
