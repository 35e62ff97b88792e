/*
 * Null-tolerant checks: " " fails isNotBlank, yet isEmpty does not count it as empty.
 */
package com.fr.stable;

public class StringUtils {
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
