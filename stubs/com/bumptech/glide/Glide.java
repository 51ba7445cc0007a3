// Stand-in for com.bumptech.glide.Glide: the entry point of image loading; with(context) gives the
// RequestManager that starts requests for that Activity / Context.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        // A new manager on every call, with no lifecycle binding and no null check, unlike Glide,
        // which reuses one per context.
        return new RequestManager(context);
    }
}
