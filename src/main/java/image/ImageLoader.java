/*
 * Shows images from urls through one shared instance that builds the Glide request. A cache key is
 * added to the url, so a changed key makes Glide treat the image as new.
 */
package image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images by url into views through Glide.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Loads url into imageView. A non-empty cacheKey (e.g. a channel's avatarCacheKey) is sent as
     * the "v" query parameter, so a changed key fetches the image again.
     */
    public void display(Context context, String url, String cacheKey, ImageView imageView) {
        String model = url;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(cacheKey)) {
            // For "a.png" and key "k3" the model is "a.png?v=k3"; for "a.png?w=1" it is
            // "a.png?w=1&v=k3".
            model = url + (url.contains("?") ? "&" : "?") + "v=" + cacheKey;
        }
        Glide.with(context).load(model).into(imageView);
    }
}
