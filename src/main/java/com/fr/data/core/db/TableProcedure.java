/*
 * Holds a table or procedure found in a database: schema, name and type are read through getters,
 * and the dialect is stored with them. The tests identify entries as schema:name.
 */
package com.fr.data.core.db;

import com.fr.data.core.db.dialect.Dialect;

/**
 * A table or stored procedure of a database, by schema and name.
 */
public class TableProcedure {
    private String schema;
    private String name;
    private String type;
    private Dialect dialect;

    public TableProcedure(String schema, String name, String type, Dialect dialect) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.dialect = dialect;
    }

    public String getSchema() {
        return schema;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
