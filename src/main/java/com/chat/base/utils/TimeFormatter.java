/*
 * Formats seconds-since-epoch times by passing the value and pattern straight to DateUtils, so the
 * two give identical output.
 */
package com.chat.base.utils;

/**
 * DateUtils.format under the name the red packet screens use.
 */
public class TimeFormatter {
    private static final TimeFormatter INSTANCE = new TimeFormatter();

    private TimeFormatter() {
    }

    public static TimeFormatter getInstance() {
        return INSTANCE;
    }

    public String format(long seconds, String pattern) {
        return DateUtils.getInstance().format(seconds, pattern);
    }
}
