package com.fr.data.core.db.dialect.util;

import com.fr.log.FRLoggerFactory;

import java.sql.Connection;
import java.sql.JDBCType;
import java.sql.SQLException;

public class DialectUtils {
    /**
     * The generic name of a JDBC type code, e.g. Types.SMALLINT gives "smallint".
     */
    public static String getTypeName(int type) {
        return JDBCType.valueOf(type).getName().toLowerCase();
    }

    /**
     * Oracle names each user's own schema after the user. Null when the metadata can't be read.
     */
    public static String getOracleCurrentUserSchema(Connection connection) {
        try {
            return connection.getMetaData().getUserName();
        } catch (SQLException e) {
            FRLoggerFactory.getLogger().error(e.getMessage(), e);
            return null;
        }
    }
}
