/*
 * True for null or zero-length text; whitespace alone does not count as empty.
 */
package com.ralnevo.privateme.business.util;

public final class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
