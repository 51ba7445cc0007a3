/*
 * Binds a title text and a RecyclerView from the layout ColorIds.simpleList, whose root must be a
 * LinearLayout. bind throws a NullPointerException naming the first of the two ids that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ColorIds;
import app.res.ViewIds;

public final class SimpleListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ViewIds.listText, the same id RefreshListBinding uses for emptyText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    private SimpleListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                              @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(ColorIds.simpleList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleListBinding bind(@NonNull View rootView) {
        int viewId = ViewIds.listText;
        TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
        if (titleText != null) {
            viewId = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerView != null) {
                return new SimpleListBinding((LinearLayout) rootView, titleText, recyclerView);
            }
        }

        // If listText is present but recyclerView is not, viewId is ViewIds.recyclerView and the
        // message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
