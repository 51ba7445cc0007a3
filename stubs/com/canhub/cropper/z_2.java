// Stand-in for the cropper library's layout holder under its obfuscated name: a is the library's
// layout whose root is a CropImageView with id cropImageView (shipped as
// stubs/res/layout/cropper_crop_image_view.xml, built into the app's R).
package com.canhub.cropper;

public final class z_2 {
    public static final int a = com.chat.uikit.R.layout.cropper_crop_image_view;

    private z_2() {
    }
}
