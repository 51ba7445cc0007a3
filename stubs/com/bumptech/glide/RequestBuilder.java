// Stand-in for com.bumptech.glide.RequestBuilder (obfuscated member as the caller names it): one
// image request. into(view) decodes the model with BitmapFactory and sets the bitmap on the view
// (clears it when the image can't be loaded). Local sources are decoded at once on
// the calling thread; http(s) urls are fetched on a background thread and set on the main thread.
// A later request into the same view replaces an earlier one still in flight.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder {
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request made into each view. */
    private static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();

    private final Context context;
    private final Object model;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /** Applies options; the default options leave the result as decoded. */
    public RequestBuilder apply(RequestOptions options) {
        // The options are ignored here, unlike Glide, which merges them into the request.
        return this;
    }

    /** No transition: the result replaces the old image directly (the only way this stand-in shows results). */
    public RequestBuilder j() {
        return this;
    }

    /**
     * Local sources are decoded at once on the calling thread, nothing is cached and the calling
     * thread is not checked, unlike Glide, which loads every source in the background, keeps
     * memory and disk caches, and requires into to be called on the main thread.
     */
    public void into(ImageView view) {
        synchronized (LATEST) {
            LATEST.put(view, this);
        }
        String url = remoteUrl(model);
        if (url != null) {
            Handler main = new Handler(Looper.getMainLooper());
            NETWORK.execute(() -> {
                Bitmap bitmap = fetch(url);
                main.post(() -> deliver(view, bitmap));
            });
            return;
        }
        deliver(view, decodeLocal(model));
    }

    /** Shows bitmap (or clears the view when the image could not be loaded) unless a later request took the view. */
    private void deliver(ImageView view, Bitmap bitmap) {
        synchronized (LATEST) {
            if (LATEST.get(view) != this) {
                return;
            }
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(null);
        }
    }

    private static String remoteUrl(Object model) {
        String text = model instanceof Uri || model instanceof String ? model.toString() : null;
        if (text != null && (text.startsWith("http://") || text.startsWith("https://"))) {
            return text;
        }
        return null;
    }

    private Bitmap decodeLocal(Object model) {
        try {
            if (model instanceof File) {
                return decode(new FileInputStream((File) model));
            }
            if (model instanceof Uri) {
                return decode(context.getContentResolver().openInputStream((Uri) model));
            }
            if (model instanceof String) {
                String text = ((String) model).trim();
                if (text.startsWith("content:") || text.startsWith("file:") || text.startsWith("android.resource:")) {
                    return decode(context.getContentResolver().openInputStream(Uri.parse(text)));
                }
                return decode(new FileInputStream(text));
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return null;
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            return decode(connection.getInputStream());
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Decodes the whole stream. */
    private static Bitmap decode(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            // Decodes at full size, unlike Glide, which by default downsamples to the size of the
            // target view.
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
