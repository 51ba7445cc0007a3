package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.res.ColorIds;
import app.res.ViewIds;
import o1.a_2;
import o1.b_2;

/**
 * Holds the fifteen views of the ColorIds.form layout. All are required, and bind checks them in
 * field order.
 */
public final class FormBinding implements a_2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final LinearLayout phoneRow;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final LinearLayout passwordRow;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView codeLabel;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final TextView footerText;

    private FormBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput,
                        @NonNull TextView nameLabel, @NonNull LinearLayout phoneRow,
                        @NonNull TextView phoneLabel, @NonNull EditText emailInput,
                        @NonNull TextView emailLabel, @NonNull LinearLayout passwordRow,
                        @NonNull TextView passwordLabel, @NonNull ImageView avatarIcon,
                        @NonNull EditText codeInput, @NonNull TextView codeLabel,
                        @NonNull TextView hintText, @NonNull TextView titleText,
                        @NonNull AppCompatButton submitButton, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.phoneRow = phoneRow;
        this.phoneLabel = phoneLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.passwordRow = passwordRow;
        this.passwordLabel = passwordLabel;
        this.avatarIcon = avatarIcon;
        this.codeInput = codeInput;
        this.codeLabel = codeLabel;
        this.hintText = hintText;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // attachToRoot is false, so parent only sets layout params. Passing attachToParent true
        // with a null parent throws in addView.
        View root = inflater.inflate(ColorIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // viewId always names the lookup in progress, so a failure reports the first missing view
        // and skips the rest.
        int viewId = ViewIds.nameInput;
        EditText nameInput = (EditText) b_2.a(rootView, viewId);
        if (nameInput != null) {
            viewId = ViewIds.nameLabel;
            TextView nameLabel = (TextView) b_2.a(rootView, viewId);
            if (nameLabel != null) {
                // The field is phoneRow but the id is ViewIds.phoneInputRow. The id, not the field
                // name, decides the lookup.
                viewId = ViewIds.phoneInputRow;
                LinearLayout phoneRow = (LinearLayout) b_2.a(rootView, viewId);
                if (phoneRow != null) {
                    viewId = ViewIds.phoneLabel;
                    TextView phoneLabel = (TextView) b_2.a(rootView, viewId);
                    if (phoneLabel != null) {
                        viewId = ViewIds.emailInput;
                        EditText emailInput = (EditText) b_2.a(rootView, viewId);
                        if (emailInput != null) {
                            viewId = ViewIds.emailLabel;
                            TextView emailLabel = (TextView) b_2.a(rootView, viewId);
                            if (emailLabel != null) {
                                viewId = ViewIds.passwordRow;
                                LinearLayout passwordRow = (LinearLayout) b_2.a(rootView, viewId);
                                if (passwordRow != null) {
                                    viewId = ViewIds.passwordLabel;
                                    TextView passwordLabel = (TextView) b_2.a(rootView, viewId);
                                    if (passwordLabel != null) {
                                        // avatarIcon is typed as ImageView, so any ImageView
                                        // subclass at that id passes the cast.
                                        viewId = ViewIds.avatarIcon;
                                        ImageView avatarIcon = (ImageView) b_2.a(rootView, viewId);
                                        if (avatarIcon != null) {
                                            viewId = ViewIds.codeInput;
                                            EditText codeInput = (EditText) b_2.a(rootView, viewId);
                                            if (codeInput != null) {
                                                viewId = ViewIds.codeLabel;
                                                TextView codeLabel = (TextView) b_2.a(rootView, viewId);
                                                if (codeLabel != null) {
                                                    viewId = ViewIds.hintText;
                                                    TextView hintText = (TextView) b_2.a(rootView, viewId);
                                                    if (hintText != null) {
                                                        // titleText is found by ViewIds.formTitle.
                                                        viewId = ViewIds.formTitle;
                                                        TextView titleText = (TextView) b_2.a(rootView, viewId);
                                                        if (titleText != null) {
                                                            viewId = ViewIds.submitButton;
                                                            // A view at ViewIds.submitButton that is not an
                                                            // AppCompatButton throws ClassCastException here.
                                                            AppCompatButton submitButton = (AppCompatButton) b_2.a(rootView, viewId);
                                                            if (submitButton != null) {
                                                                viewId = ViewIds.footerText;
                                                                TextView footerText = (TextView) b_2.a(rootView, viewId);
                                                                if (footerText != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null. The root must still be a LinearLayout.
                                                                    return new FormBinding((LinearLayout) rootView, nameInput,
                                                                            nameLabel, phoneRow, phoneLabel, emailInput, emailLabel,
                                                                            passwordRow, passwordLabel, avatarIcon, codeInput,
                                                                            codeLabel, hintText, titleText, submitButton, footerText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Builds the message from viewId. If the resources do not know that id, getResourceName
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
