package com.chat.base.glide;

/**
 * The kind of media a picker offers; img is images ("image/*").
 */
public enum ChooseMimeType {
    img("image/*");

    public final String mimeType;

    ChooseMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
