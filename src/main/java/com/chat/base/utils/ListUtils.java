/*
 * True only for a non-null list that has at least one element.
 */
package com.chat.base.utils;

import java.util.List;

public class ListUtils {
    private ListUtils() {
    }

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
