package com.fr.stable;

import java.math.BigDecimal;

public class StableUtils {
    /**
     * Whether the text reads as a number, e.g. "12.5" or "1e3".
     */
    public static boolean isNumber(String text) {
        try {
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
