/*
 * View binding for a layout whose root is itself a CropImageView, so the binding's root and its
 * cropImageView field are the same object. bind checks for a null view, then casts the root.
 */
package cropper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.R;

public final class CropImageViewBinding implements ViewBinding {
  @NonNull
  private final CropImageView rootView;

  @NonNull
  public final CropImageView cropImageView;

  private CropImageViewBinding(@NonNull CropImageView rootView,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so root stays the inflated view rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a CropImageView; any other view makes this cast throw
    // ClassCastException.
    CropImageView cropImageView = (CropImageView) rootView;

    return new CropImageViewBinding(cropImageView, cropImageView);
  }
}
