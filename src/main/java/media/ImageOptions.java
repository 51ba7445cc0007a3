/*
 * Supplies one shared Glide RequestOptions with nothing set, so picked images load with Glide's
 * default behaviour.
 */
package media;

import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide options for showing picked images: Glide's defaults (the image as it is, no
 * placeholder).
 */
public class ImageOptions {
    private static final ImageOptions INSTANCE = new ImageOptions();
    private final RequestOptions options = new RequestOptions();

    private ImageOptions() {
    }

    public static ImageOptions getInstance() {
        return INSTANCE;
    }

    public RequestOptions getOptions() {
        return options;
    }
}
