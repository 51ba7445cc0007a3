/*
 * Binds five required children of the layout ColorIds.searchBar to typed fields: an avatar image,
 * a search container, a RecyclerView, a submit button and a text input. The root must be a
 * LinearLayout. inflate hands the inflated root to bind, which looks up the children in that
 * order. The first absent id stops the search with a NullPointerException naming it, so a returned
 * binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ColorIds;
import app.res.ViewIds;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView avatarButton;

    @NonNull
    public final LinearLayout searchContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by ViewIds.searchButton, not by an id named after the field. The field is typed as
     * Button, so an AppCompatButton or any other Button subclass at that id also binds.
     */
    @NonNull
    public final Button submitButton;

    @NonNull
    public final AppCompatEditText searchInput;

    private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView avatarButton,
                             @NonNull LinearLayout searchContainer, @NonNull RecyclerView recyclerView,
                             @NonNull Button submitButton, @NonNull AppCompatEditText searchInput) {
        this.rootView = rootView;
        this.avatarButton = avatarButton;
        this.searchContainer = searchContainer;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent supplies layout params only; passing attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(ColorIds.searchBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // viewId always holds the id being looked up, so it names the missing view if a check
        // fails.
        int viewId = ViewIds.avatarButton;
        AppCompatImageView avatarButton = ViewBindings.findChildViewById(rootView, viewId);
        if (avatarButton != null) {
            viewId = ViewIds.searchContainer;
            LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (searchContainer != null) {
                viewId = ViewIds.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
                if (recyclerView != null) {
                    viewId = ViewIds.searchButton;
                    Button submitButton = ViewBindings.findChildViewById(rootView, viewId);
                    if (submitButton != null) {
                        viewId = ViewIds.searchInput;
                        AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, viewId);
                        if (searchInput != null) {
                            // The root is cast only after all five children are found; a
                            // non-LinearLayout root fails here with ClassCastException.
                            return new SearchBarBinding((LinearLayout) rootView, avatarButton, searchContainer,
                                    recyclerView, submitButton, searchInput);
                        }
                    }
                }
            }
        }

        // For example, if avatarButton and searchContainer are found but no RecyclerView has
        // ViewIds.recyclerView, the message names that id and the button and input are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
