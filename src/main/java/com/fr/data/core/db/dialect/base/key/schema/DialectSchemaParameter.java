/*
 * Carries the single connection that a schema listing reads its schemas from.
 */
package com.fr.data.core.db.dialect.base.key.schema;

import java.sql.Connection;

public class DialectSchemaParameter {
    private Connection connection;

    public DialectSchemaParameter(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }
}
