/*
 * Turns a server timestamp in seconds into text, using a pattern the caller chooses and the
 * device's default locale and time zone.
 */
package com.chat.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats server times, which are seconds since the epoch.
 */
public class DateUtils {
    private static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    public static DateUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The time (seconds since the epoch) in the given SimpleDateFormat pattern, local time zone.
     */
    public String format(long seconds, String pattern) {
        // The seconds become milliseconds for Date, so 1 becomes 1000. A new SimpleDateFormat on
        // each call means the formatter, which is not thread-safe, is never shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
