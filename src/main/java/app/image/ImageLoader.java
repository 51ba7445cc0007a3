/*
 * Stateless singleton: showAvatar passes the context, URL, cache key and target view to
 * image.ImageLoader.display in that order.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * image.ImageLoader under the name the red packet screens use for avatars.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void showAvatar(Context context, String url, String cacheKey, ImageView imageView) {
        image.ImageLoader.getInstance().display(context, url, cacheKey, imageView);
    }
}
