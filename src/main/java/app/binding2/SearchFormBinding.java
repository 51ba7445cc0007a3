/*
 * Gives typed access to a search form with a ConstraintLayout root. The root holds two icons, a
 * divider, a check box, two LinearLayout sections, three text views, four EditText fields and two
 * MaterialButtons. inflate loads res.Layouts.searchForm and delegates to bind, which finds each
 * child by ID in a fixed order. The binding is constructed only when all fifteen children are
 * present, and the root is exposed only through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class SearchFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leadingIcon;

  /**
   * A plain View type, so any View subclass in the layout satisfies it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerText;

  /**
   * Declared as EditText, so a layout using AppCompatEditText for this ID still binds, since that
   * class extends EditText.
   */
  @NonNull
  public final EditText headerInput;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final MaterialButton bodyButton;

  @NonNull
  public final AppCompatImageView bodyIcon;

  @NonNull
  public final EditText bodyInput;

  @NonNull
  public final EditText extraInput;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialButton footerButton;

  @NonNull
  public final EditText lastInput;

  private SearchFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leadingIcon, @NonNull View divider, @NonNull CheckBox checkBox,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerText,
      @NonNull EditText headerInput, @NonNull LinearLayout bodyLayout,
      @NonNull MaterialButton bodyButton, @NonNull AppCompatImageView bodyIcon,
      @NonNull EditText bodyInput, @NonNull EditText extraInput, @NonNull TextView footerLabel,
      @NonNull TextView footerText, @NonNull MaterialButton footerButton,
      @NonNull EditText lastInput) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.divider = divider;
    this.checkBox = checkBox;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.headerInput = headerInput;
    this.bodyLayout = bodyLayout;
    this.bodyButton = bodyButton;
    this.bodyIcon = bodyIcon;
    this.bodyInput = bodyInput;
    this.extraInput = extraInput;
    this.footerLabel = footerLabel;
    this.footerText = footerText;
    this.footerButton = footerButton;
    this.lastInput = lastInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root for bind. addView
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(res.Layouts.searchForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first absent view. For
    // example, with leadingIcon and divider present but checkBox missing, the message names
    // checkBox.
    missingId: {
      id = res.ViewIds.leadingIcon;
      // The generic lookup casts only at this assignment, so a view of another class under this ID
      // throws ClassCastException instead of the missing-view error.
      AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = res.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = res.ViewIds.checkBox;
      // This is android.widget.CheckBox, not the app's own CheckBox class, so the layout must use
      // that class or a subclass for this ID.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = res.ViewIds.contentLayout;
      // headerLayout, headerText and headerInput are bound to the contentLayout, titleText and
      // firstInput IDs, so the field names do not match the layout IDs.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = res.ViewIds.titleText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = res.ViewIds.firstInput;
      EditText headerInput = ViewBindings.findChildViewById(rootView, id);
      if (headerInput == null) {
        break missingId;
      }

      id = res.ViewIds.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = res.ViewIds.bodyButton;
      MaterialButton bodyButton = ViewBindings.findChildViewById(rootView, id);
      if (bodyButton == null) {
        break missingId;
      }

      // bodyIcon uses the iconImage ID, and bodyInput below uses the mainInput ID.
      id = res.ViewIds.iconImage;
      AppCompatImageView bodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (bodyIcon == null) {
        break missingId;
      }

      id = res.ViewIds.mainInput;
      EditText bodyInput = ViewBindings.findChildViewById(rootView, id);
      if (bodyInput == null) {
        break missingId;
      }

      id = res.ViewIds.extraInput;
      EditText extraInput = ViewBindings.findChildViewById(rootView, id);
      if (extraInput == null) {
        break missingId;
      }

      id = res.ViewIds.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = res.ViewIds.summaryText;
      // footerText reads the summaryText ID, and footerButton below reads the confirmButton ID.
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = res.ViewIds.confirmButton;
      MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = res.ViewIds.lastInput;
      EditText lastInput = ViewBindings.findChildViewById(rootView, id);
      if (lastInput == null) {
        break missingId;
      }

      // Every lookup succeeded, so only the root cast can still fail, throwing ClassCastException
      // if the root is not a ConstraintLayout.
      return new SearchFormBinding((ConstraintLayout) rootView, leadingIcon, divider, checkBox,
          headerLayout, headerText, headerInput, bodyLayout, bodyButton, bodyIcon, bodyInput,
          extraInput, footerLabel, footerText, footerButton, lastInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name of id appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
