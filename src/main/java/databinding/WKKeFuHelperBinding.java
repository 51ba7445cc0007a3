/*
 * Same flow as RealNameAuthBinding: inflate hands the root to bind, which finds six required views
 * in order and builds the binding, or throws naming the first missing id. The root must be a
 * LinearLayout and one descendant a QrCodeView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Holds the views of the customer-service helper layout (LayoutIds.wkKefuHelper). Every field is
 * final and non-null once bind returns.
 */
public final class WKKeFuHelperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvNumber;

    /**
     * Typed as this package's QrCodeView, so callers can call setData and setSize on it directly.
     */
    @NonNull
    public final QrCodeView qrCodeView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final Button btnKefu;

    private WKKeFuHelperBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
                                @NonNull TextView tvSubtitle, @NonNull TextView tvNumber,
                                @NonNull QrCodeView qrCodeView, @NonNull TextView tvTip,
                                @NonNull Button btnKefu) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvNumber = tvNumber;
        this.qrCodeView = qrCodeView;
        this.tvTip = tvTip;
        this.btnKefu = btnKefu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WKKeFuHelperBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WKKeFuHelperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params.
        View root = inflater.inflate(LayoutIds.wkKefuHelper, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WKKeFuHelperBinding bind(@NonNull View rootView) {
        // After a break this still holds the id whose lookup returned null.
        int viewId;
        // Lookups run in field order; the first absent view leaves its id in viewId.
        missingId: {
            viewId = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (tvTitle == null) {
                break missingId;
            }

            viewId = ViewIds.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, viewId);
            if (tvSubtitle == null) {
                break missingId;
            }

            viewId = ViewIds.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, viewId);
            if (tvNumber == null) {
                break missingId;
            }

            viewId = ViewIds.qrCodeView;
            // Found by id and then cast to QrCodeView, so a plain view under this id throws
            // ClassCastException. Inflating the layout runs QrCodeView's two-argument constructor,
            // which already adds its image view.
            QrCodeView qrCodeView = ViewBindings.findChildViewById(rootView, viewId);
            if (qrCodeView == null) {
                break missingId;
            }

            viewId = ViewIds.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, viewId);
            if (tvTip == null) {
                break missingId;
            }

            // btnKefu is last; once it is found, construction follows.
            viewId = ViewIds.btnKefu;
            Button btnKefu = ViewBindings.findChildViewById(rootView, viewId);
            if (btnKefu == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups, so a root of another class
            // fails here.
            return new WKKeFuHelperBinding((LinearLayout) rootView, tvTitle, tvSubtitle, tvNumber,
                    qrCodeView, tvTip, btnKefu);
        }
        // Resolves the id to its full resource name, for example package:id/tvTip when tvTip was
        // missing.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
