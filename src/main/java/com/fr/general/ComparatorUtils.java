package com.fr.general;

public class ComparatorUtils {
    /**
     * Equality that takes nulls: two nulls are equal.
     */
    public static boolean equals(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }
}
