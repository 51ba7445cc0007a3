// Stand-in for com.bumptech.glide.request.RequestOptions: how an image request shows its result.
// The app applies the default options only (no placeholder, no error image, no transformation),
// which is what a new instance is.
package com.bumptech.glide.request;

/**
 * Empty, unlike Glide's RequestOptions with its builder methods.
 */
public class RequestOptions {
}
