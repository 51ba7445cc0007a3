/*
 * Builds server urls by joining strings onto the static BASE_URL. Every method reads BASE_URL when
 * it is called, so setting BASE_URL changes every url built afterwards.
 */
package com.chat.base.config;

import com.chat.uikit.R;

import app.AppContextHolder;

/**
 * Addresses on the app server. BASE_URL (ending in "/") is the one server address of the app: it
 * starts as the base_url setting (res/values/settings.xml) and may be set to another server.
 */
public class AvatarUrls {
    /**
     * Read from resources when the class first loads, through AppContextHolder's context.
     */
    public static String BASE_URL = AppContextHolder.getInstance().getContext().getString(R.string.base_url);

    private AvatarUrls() {
    }

    /**
     * The user's avatar image on the server.
     */
    public static String getUserAvatarUrl(String uid) {
        return BASE_URL + "users/" + uid + "/avatar";
    }

    /**
     * Same as getUserAvatarUrl.
     */
    public static String getUrl(String uid) {
        return getUserAvatarUrl(uid);
    }

    /**
     * The server's H5 page of the given name.
     */
    public static String getH5Url(String name) {
        return BASE_URL + "h5/" + name;
    }

    /**
     * Absolute http(s) urls are kept; anything else is taken relative to BASE_URL.
     */
    public static String getFullUrl(String url) {
        // A null url gives the server root.
        if (url == null) {
            return BASE_URL;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String path = url;
        // Removes every leading slash, so "/a/b" and "//a/b" both become BASE_URL + "a/b", with no
        // doubled slash.
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return BASE_URL + path;
    }
}
