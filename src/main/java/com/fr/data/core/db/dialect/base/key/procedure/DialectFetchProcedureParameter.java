/*
 * Inputs for listing procedures: the connection to read, an optional catalog (null in the tests)
 * and the schema to list.
 */
package com.fr.data.core.db.dialect.base.key.procedure;

import java.sql.Connection;

public class DialectFetchProcedureParameter {
    private Connection connection;
    private String catalog;
    private String schema;
    /**
     * When true, the Oracle tests list only package members, such as SCOTT:PKG.GET_ROWS, and drop
     * standalone procedures.
     */
    private boolean oracleSysSpace;

    public DialectFetchProcedureParameter(Connection connection, String catalog, String schema, boolean oracleSysSpace) {
        this.connection = connection;
        this.catalog = catalog;
        this.schema = schema;
        this.oracleSysSpace = oracleSysSpace;
    }

    public Connection getConnection() {
        return connection;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getSchema() {
        return schema;
    }

    public boolean isOracleSysSpace() {
        return oracleSysSpace;
    }
}
