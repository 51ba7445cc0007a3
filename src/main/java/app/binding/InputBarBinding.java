/*
 * Gives the included input bar's root a view binding: bind validates and casts it, and getRoot
 * returns it unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the layout included in the chat screen as ViewIds.inputBar. The included bar has no
 * views of its own with ids, so the root is its only view.
 */
public final class InputBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private InputBarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputBarBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than later in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a LinearLayout; any other view type throws ClassCastException.
        return new InputBarBinding((LinearLayout) rootView);
    }
}
