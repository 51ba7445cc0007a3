/*
 * Gives typed access to a profile form with a ConstraintLayout root holding check boxes, two
 * dividers, three LinearLayout rows, labels, five edit fields, an image and two buttons. inflate
 * loads res.Layouts.profileForm and passes it to bind. bind fetches the children by ID in
 * declaration order and builds the binding only after every lookup succeeds; a missing child
 * aborts it with a NullPointerException naming that ID. innerLayout is the root itself rather than
 * a child. Many fields have names that differ from the IDs they are bound to, so the ID used in
 * bind is the reliable link to the layout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.ui.components.CheckBox;
import com.google.android.material.button.MaterialButton;

public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own imported CheckBox. The checkBox field below is android.widget.CheckBox,
   * named in full because the short name is taken.
   */
  @NonNull
  public final CheckBox customCheckBox;

  @NonNull
  public final View divider;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Refers to the root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final AppCompatEditText fourthInput;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final AppCompatEditText fifthInput;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatEditText statusInput;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private ProfileFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox customCheckBox, @NonNull View divider,
      @NonNull android.widget.CheckBox checkBox, @NonNull LinearLayout firstRow,
      @NonNull TextView firstLabel,
      @NonNull AppCompatEditText firstInput, @NonNull LinearLayout secondRow,
      @NonNull MaterialButton secondButton, @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatEditText secondInput, @NonNull LinearLayout thirdRow,
      @NonNull View thirdDivider, @NonNull TextView thirdLabel,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView fourthLabel,
      @NonNull AppCompatEditText fourthInput, @NonNull TextView fifthLabel,
      @NonNull AppCompatEditText fifthInput, @NonNull TextView sixthLabel,
      @NonNull MaterialButton saveButton, @NonNull TextView statusText,
      @NonNull AppCompatEditText statusInput) {
    this.rootView = rootView;
    this.customCheckBox = customCheckBox;
    this.divider = divider;
    this.checkBox = checkBox;
    this.firstRow = firstRow;
    this.firstLabel = firstLabel;
    this.firstInput = firstInput;
    this.secondRow = secondRow;
    this.secondButton = secondButton;
    this.avatarImage = avatarImage;
    this.secondInput = secondInput;
    this.thirdRow = thirdRow;
    this.thirdDivider = thirdDivider;
    this.thirdLabel = thirdLabel;
    this.innerLayout = innerLayout;
    this.fourthLabel = fourthLabel;
    this.fourthInput = fourthInput;
    this.fifthLabel = fifthLabel;
    this.fifthInput = fifthInput;
    this.sixthLabel = sixthLabel;
    this.saveButton = saveButton;
    this.statusText = statusText;
    this.statusInput = statusInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind. Attaching is
    // done by addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(res.Layouts.profileForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id at the failing lookup. For
    // example, if leadingCheckBox and divider are found but the checkBox ID is absent, the
    // exception names checkBox.
    missingId: {
      id = res.ViewIds.leadingCheckBox;
      // The generic lookup checks the type only at this assignment, so a view with this ID but
      // another class fails with ClassCastException.
      CheckBox customCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (customCheckBox == null) {
        break missingId;
      }

      id = res.ViewIds.divider;
      // Typed as plain View, so the layout may use any View subclass for this ID.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = res.ViewIds.checkBox;
      android.widget.CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = res.ViewIds.contentLayout;
      // These fields use IDs named differently from themselves: firstRow uses contentLayout,
      // secondRow uses bodyLayout, secondButton uses firstButton and avatarImage uses iconImage.
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = res.ViewIds.titleText;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = res.ViewIds.firstInput;
      AppCompatEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = res.ViewIds.bodyLayout;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = res.ViewIds.firstButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = res.ViewIds.iconImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = res.ViewIds.secondInput;
      AppCompatEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = res.ViewIds.thirdLayout;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = res.ViewIds.thirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = res.ViewIds.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root of another class throws ClassCastException
      // here even if a later ID such as hintText is missing.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = res.ViewIds.hintText;
      // From here the field names shift against the IDs: fourthLabel reads hintText, fourthInput
      // reads mainInput, fifthLabel reads errorText and fifthInput reads extraInput. Likewise
      // sixthLabel reads footerLabel, statusText reads notesText and statusInput reads lastInput.
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = res.ViewIds.mainInput;
      AppCompatEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = res.ViewIds.errorText;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = res.ViewIds.extraInput;
      AppCompatEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = res.ViewIds.footerLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = res.ViewIds.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = res.ViewIds.notesText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = res.ViewIds.lastInput;
      AppCompatEditText statusInput = ViewBindings.findChildViewById(rootView, id);
      if (statusInput == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast repeats the innerLayout cast and
      // cannot fail at this point.
      return new ProfileFormBinding((ConstraintLayout) rootView, customCheckBox, divider,
          checkBox, firstRow, firstLabel, firstInput, secondRow, secondButton,
          avatarImage, secondInput, thirdRow, thirdDivider, thirdLabel, innerLayout, fourthLabel,
          fourthInput, fifthLabel, fifthInput, sixthLabel, saveButton, statusText, statusInput);
    }
    // id still holds the failed lookup's ID here, and its full resource name is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
