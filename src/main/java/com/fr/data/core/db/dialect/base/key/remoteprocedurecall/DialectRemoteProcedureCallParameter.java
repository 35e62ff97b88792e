/*
 * Carries the connection and the call text for a remote procedure call, such as {call get_rows(?)}
 * in JDBC escape syntax.
 */
package com.fr.data.core.db.dialect.base.key.remoteprocedurecall;

import java.sql.Connection;

public class DialectRemoteProcedureCallParameter {
    private Connection connection;
    private String query;

    public DialectRemoteProcedureCallParameter(Connection connection, String query) {
        this.connection = connection;
        this.query = query;
    }

    public Connection getConnection() {
        return connection;
    }

    public String getQuery() {
        return query;
    }
}
