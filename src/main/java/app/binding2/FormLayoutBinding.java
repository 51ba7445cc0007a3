/*
 * Gives typed access to a form layout whose root is a ConstraintLayout. The root holds a scroll
 * view, a divider, two check boxes of different classes, several text views, two edit fields, an
 * icon, a button and a frame container. inflate loads res.Layouts.formLayout and hands the view to
 * bind, which resolves the children one by one in a fixed order. The first missing child stops the
 * lookups and becomes a NullPointerException naming its ID; the binding is built only when every
 * lookup succeeds. innerLayout is not a separate child but the root itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FormLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so any View subclass in the layout satisfies it, but only View methods
   * are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Holds the app's own CheckBox class, written fully qualified because the
   * android.widget.CheckBox import owns the short name.
   */
  @NonNull
  public final com.chat.base.ui.components.CheckBox customCheckBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView labelText;

  /**
   * Set from the root view in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView notesText;

  private FormLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView,
      @NonNull View divider, @NonNull CheckBox checkBox,
      @NonNull com.chat.base.ui.components.CheckBox customCheckBox,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialButton submitButton, @NonNull TextView labelText,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView hintText,
      @NonNull AppCompatEditText nameInput, @NonNull FrameLayout frameContainer,
      @NonNull TextView errorText, @NonNull AppCompatEditText emailInput,
      @NonNull TextView footerText, @NonNull TextView notesText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.divider = divider;
    this.checkBox = checkBox;
    this.customCheckBox = customCheckBox;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.submitButton = submitButton;
    this.labelText = labelText;
    this.innerLayout = innerLayout;
    this.hintText = hintText;
    this.nameInput = nameInput;
    this.frameContainer = frameContainer;
    this.errorText = errorText;
    this.emailInput = emailInput;
    this.footerText = footerText;
    this.notesText = notesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that inflate returns this layout's root rather than parent.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(res.Layouts.formLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id identifies the view that was not
    // found. For example, if scrollView, divider and checkBox are found but optionCheckBox is
    // missing, the exception names optionCheckBox.
    missingId: {
      id = res.ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = res.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = res.ViewIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = res.ViewIds.optionCheckBox;
      // The generic lookup takes its type from this declaration and casts at the assignment. A
      // view of another class with this ID fails with ClassCastException, not the missing-view
      // error.
      com.chat.base.ui.components.CheckBox customCheckBox =
          ViewBindings.findChildViewById(rootView, id);
      if (customCheckBox == null) {
        break missingId;
      }

      id = res.ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = res.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = res.ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = res.ViewIds.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = res.ViewIds.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = res.ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast here, partway through the sequence. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when later children such as hintText are missing.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = res.ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = res.ViewIds.mainInput;
      // nameInput is looked up by the mainInput ID and emailInput below by extraInput; the field
      // names do not follow the IDs.
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = res.ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = res.ViewIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = res.ViewIds.extraInput;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = res.ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = res.ViewIds.notesText;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      // Every lookup has succeeded here, so each @NonNull field receives a non-null view. The root
      // cast cannot fail, because the same cast already passed for innerLayout.
      return new FormLayoutBinding((ConstraintLayout) rootView, scrollView, divider, checkBox,
          customCheckBox, contentLayout, titleText, subtitleText, iconImage, submitButton,
          labelText, innerLayout, hintText, nameInput, frameContainer, errorText, emailInput,
          footerText, notesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name of id, resolved through the
    // root's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
