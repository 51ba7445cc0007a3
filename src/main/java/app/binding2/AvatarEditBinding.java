/*
 * Gives typed access to an avatar editing layout: a LinearLayout root holding an AvatarView, a
 * badge image, a text input and a MaterialButton. inflate uses res.Layouts.avatarEdit and
 * delegates to bind, which resolves the four children in a fixed order and fails on the first one
 * that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.ui.components.AvatarView;
import com.google.android.material.button.MaterialButton;

public final class AvatarEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatEditText textInput;

  @NonNull
  public final MaterialButton actionButton;

  private AvatarEditBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatEditText textInput,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.textInput = textInput;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout params. Attaching is left to addView, because an attach
    // flag of true would make inflate return parent rather than the inflated root that bind needs.
    View root = inflater.inflate(res.Layouts.avatarEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = res.ViewIds.avatarView;
      // findChildViewById searches the root's descendants, so these IDs must sit below the root;
      // the root's own ID is never matched.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = res.ViewIds.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // textInput and actionButton are found through the IDs mainInput and confirmButton. Other
      // bindings reuse those IDs, which causes no clash because each lookup is scoped to this
      // root.
      id = res.ViewIds.mainInput;
      AppCompatEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = res.ViewIds.confirmButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new AvatarEditBinding((LinearLayout) rootView, avatar, badgeImage, textInput,
          actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
