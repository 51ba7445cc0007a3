/*
 * Binds the RecyclerView, search input and footer row of the layout ColorIds.searchList, whose
 * root must be a LinearLayout. inflate passes the new root to bind, which fetches the three
 * children in that order. bind throws a NullPointerException naming the first missing id, so a
 * binding is returned only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ColorIds;
import app.res.ViewIds;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * Found by ViewIds.footerRow; the view must be a LinearLayout or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout footerRow;

    private SearchListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                              @NonNull AppCompatEditText searchInput, @NonNull LinearLayout footerRow) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.footerRow = footerRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true needs a non-null parent.
        View root = inflater.inflate(ColorIds.searchList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // viewId tracks the current lookup so the exception below can name it.
        int viewId = ViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView != null) {
            viewId = ViewIds.searchInput;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, viewId);
            if (searchInput != null) {
                viewId = ViewIds.footerRow;
                LinearLayout footerRow = ViewBindings.findChildViewById(rootView, viewId);
                if (footerRow != null) {
                    return new SearchListBinding((LinearLayout) rootView, recyclerView, searchInput, footerRow);
                }
            }
        }

        // For example, if recyclerView is found but searchInput is not, the message names
        // ViewIds.searchInput and footerRow is never checked.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
