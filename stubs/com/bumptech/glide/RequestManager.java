// Stand-in for com.bumptech.glide.RequestManager: starts image requests in one Context.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /**
     * Starts a request for model: a File, a path, a Uri (content://, file://, android.resource://,
     * http(s)://) or an http(s) url string.
     */
    public RequestBuilder load(Object model) {
        // Requests are never paused or cancelled with the lifecycle, unlike Glide.
        return new RequestBuilder(context, model);
    }
}
