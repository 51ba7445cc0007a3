// Stand-in for com.canhub.cropper.CropImageView: the cropper's image view; it shows its image like an ImageView (no crop frame).
package com.canhub.cropper;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only shows its image, with no crop frame or cropping, unlike the library's view.
 */
public class CropImageView extends androidx.appcompat.widget.AppCompatImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
