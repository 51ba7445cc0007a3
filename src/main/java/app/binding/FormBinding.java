/*
 * Gives typed access to fifteen required child views of one form layout, plus its LinearLayout
 * root. Callers either inflate the layout through inflate, which hands the new root to bind, or
 * call bind on a view that is already inflated. bind looks up each child by id in a fixed order
 * and stops at the first absent one, throwing with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, so every public field is non-null. Several fields
 * are found by ids whose names differ from the field names.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ColorIds;
import app.res.ViewIds;

public final class FormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ViewIds.nameInput.
     */
    @NonNull
    public final EditText amountEditText;

    /**
     * Found by ViewIds.nameLabel.
     */
    @NonNull
    public final TextView amountLabelTextView;

    @NonNull
    public final LinearLayout amountLayout;

    /**
     * Found by ViewIds.phoneLabel.
     */
    @NonNull
    public final TextView totalAmountTextView;

    /**
     * Found by ViewIds.emailInput.
     */
    @NonNull
    public final EditText countEditText;

    /**
     * Found by ViewIds.emailLabel.
     */
    @NonNull
    public final TextView countLabelTextView;

    /**
     * Found by ViewIds.passwordRow.
     */
    @NonNull
    public final LinearLayout countLayout;

    /**
     * Found by ViewIds.passwordLabel.
     */
    @NonNull
    public final TextView memberCountTextView;

    @NonNull
    public final ImageView randomIconView;

    /**
     * Found by ViewIds.codeInput.
     */
    @NonNull
    public final EditText greetingEditText;

    /**
     * Found by ViewIds.codeLabel.
     */
    @NonNull
    public final TextView greetingLabelTextView;

    /**
     * Found by ViewIds.hintText.
     */
    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final TextView modeTextView;

    /**
     * Found by ViewIds.submitButton; the view must be an AppCompatButton or one of its subclasses.
     */
    @NonNull
    public final AppCompatButton sendButton;

    /**
     * Found by ViewIds.footerText.
     */
    @NonNull
    public final TextView expireTextView;

    /**
     * Private, so bind is the only way to create an instance, and bind passes only non-null views.
     */
    private FormBinding(@NonNull LinearLayout rootView, @NonNull EditText amountEditText,
                        @NonNull TextView amountLabelTextView, @NonNull LinearLayout amountLayout,
                        @NonNull TextView totalAmountTextView, @NonNull EditText countEditText,
                        @NonNull TextView countLabelTextView, @NonNull LinearLayout countLayout,
                        @NonNull TextView memberCountTextView, @NonNull ImageView randomIconView,
                        @NonNull EditText greetingEditText, @NonNull TextView greetingLabelTextView,
                        @NonNull TextView errorTextView, @NonNull TextView modeTextView,
                        @NonNull AppCompatButton sendButton, @NonNull TextView expireTextView) {
        this.rootView = rootView;
        this.amountEditText = amountEditText;
        this.amountLabelTextView = amountLabelTextView;
        this.amountLayout = amountLayout;
        this.totalAmountTextView = totalAmountTextView;
        this.countEditText = countEditText;
        this.countLabelTextView = countLabelTextView;
        this.countLayout = countLayout;
        this.memberCountTextView = memberCountTextView;
        this.randomIconView = randomIconView;
        this.greetingEditText = greetingEditText;
        this.greetingLabelTextView = greetingLabelTextView;
        this.errorTextView = errorTextView;
        this.modeTextView = modeTextView;
        this.sendButton = sendButton;
        this.expireTextView = expireTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same view that was passed to bind, cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching is done
        // separately below. Passing attachToParent true with a null parent therefore fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(ColorIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // viewId always holds the id of the lookup in progress, so after a failed check it names
        // the missing view for the error at the end.
        int viewId = ViewIds.nameInput;
        // findChildViewById searches rootView's descendants and returns null when the id is
        // absent. A view of an incompatible class at that id fails with ClassCastException at the
        // assignment, not with null.
        EditText amountEditText = ViewBindings.findChildViewById(rootView, viewId);
        if (amountEditText != null) {
            viewId = ViewIds.nameLabel;
            TextView amountLabelTextView = ViewBindings.findChildViewById(rootView, viewId);
            if (amountLabelTextView != null) {
                // The field is amountLayout but the id is ViewIds.phoneInputRow. The id, not the
                // field name, decides the lookup.
                viewId = ViewIds.phoneInputRow;
                LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, viewId);
                if (amountLayout != null) {
                    viewId = ViewIds.phoneLabel;
                    TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, viewId);
                    if (totalAmountTextView != null) {
                        viewId = ViewIds.emailInput;
                        EditText countEditText = ViewBindings.findChildViewById(rootView, viewId);
                        if (countEditText != null) {
                            viewId = ViewIds.emailLabel;
                            TextView countLabelTextView = ViewBindings.findChildViewById(rootView, viewId);
                            if (countLabelTextView != null) {
                                viewId = ViewIds.passwordRow;
                                LinearLayout countLayout = ViewBindings.findChildViewById(rootView, viewId);
                                if (countLayout != null) {
                                    viewId = ViewIds.passwordLabel;
                                    TextView memberCountTextView = ViewBindings.findChildViewById(rootView, viewId);
                                    if (memberCountTextView != null) {
                                        // randomIconView is typed as ImageView, so any ImageView
                                        // subclass at that id passes the cast.
                                        viewId = ViewIds.avatarIcon;
                                        ImageView randomIconView = ViewBindings.findChildViewById(rootView, viewId);
                                        if (randomIconView != null) {
                                            viewId = ViewIds.codeInput;
                                            EditText greetingEditText = ViewBindings.findChildViewById(rootView, viewId);
                                            if (greetingEditText != null) {
                                                viewId = ViewIds.codeLabel;
                                                TextView greetingLabelTextView = ViewBindings.findChildViewById(rootView, viewId);
                                                if (greetingLabelTextView != null) {
                                                    viewId = ViewIds.hintText;
                                                    TextView errorTextView = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (errorTextView != null) {
                                                        // modeTextView is found by ViewIds.formTitle.
                                                        viewId = ViewIds.formTitle;
                                                        TextView modeTextView = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (modeTextView != null) {
                                                            viewId = ViewIds.submitButton;
                                                            AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (sendButton != null) {
                                                                viewId = ViewIds.footerText;
                                                                TextView expireTextView = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (expireTextView != null) {
                                                                    // The root is cast only after every child is found,
                                                                    // so a layout whose root is not a LinearLayout fails
                                                                    // here with ClassCastException.
                                                                    return new FormBinding((LinearLayout) rootView, amountEditText,
                                                                            amountLabelTextView, amountLayout, totalAmountTextView, countEditText, countLabelTextView,
                                                                            countLayout, memberCountTextView, randomIconView, greetingEditText,
                                                                            greetingLabelTextView, errorTextView, modeTextView, sendButton, expireTextView);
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

        // Reached only when some lookup returned null. For example, if nameInput and nameLabel are
        // found but phoneInputRow is missing, viewId is left at ViewIds.phoneInputRow and the
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Thrown rather than returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
