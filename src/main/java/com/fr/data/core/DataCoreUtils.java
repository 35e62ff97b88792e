package com.fr.data.core;

import oracle.jdbc.OracleTypes;

public class DataCoreUtils {
    /**
     * The OracleTypes code of a type name as written in a call, in any case, e.g. "cursor" gives
     * OracleTypes.CURSOR.
     */
    public static int calculateOracleType(String typeName) {
        try {
            return OracleTypes.class.getField(typeName.toUpperCase()).getInt(null);
        } catch (Exception e) {
            throw new IllegalArgumentException("unknown oracle type: " + typeName, e);
        }
    }
}
