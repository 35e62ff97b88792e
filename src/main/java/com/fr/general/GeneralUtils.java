package com.fr.general;

import com.fr.stable.StableUtils;

import java.math.BigDecimal;

public class GeneralUtils {
    /**
     * A Number as it is, text read as a number. Anything else gives null when returnNull is set,
     * else 0.
     */
    public static Number objectToNumber(Object value, boolean returnNull) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value != null && StableUtils.isNumber(value.toString())) {
            return new BigDecimal(value.toString());
        }
        return returnNull ? null : new Integer(0);
    }
}
