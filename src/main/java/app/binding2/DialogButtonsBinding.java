/*
 * Gives typed access to a dialog layout with a LinearLayout root, two MaterialButtons, a title
 * TextView and an edit field. inflate loads res.Layouts.dialogButtons and passes it to bind, which
 * looks up each child by ID. bind throws if any child is missing, so callers never receive a
 * binding with absent views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatEditText inputText;

  private DialogButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull TextView titleText,
      @NonNull MaterialButton secondaryButton, @NonNull AppCompatEditText inputText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(res.Layouts.dialogButtons, parent, false);
    // addView runs after inflation instead of through inflate's attach flag, because that flag
    // would make inflate return parent. A true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = res.ViewIds.dialogTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // secondaryButton is bound to the confirmButton ID, and inputText below to lastInput.
      // Changing those IDs in the layout affects these fields even though the names differ.
      id = res.ViewIds.confirmButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = res.ViewIds.lastInput;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      return new DialogButtonsBinding((LinearLayout) rootView, primaryButton, titleText,
          secondaryButton, inputText);
    }
    // Reached only through a break, with id still holding the failed lookup's ID. For example, it
    // is dialogTitle if primaryButton was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
