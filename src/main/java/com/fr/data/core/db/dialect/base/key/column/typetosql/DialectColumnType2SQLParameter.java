package com.fr.data.core.db.dialect.base.key.column.typetosql;

/**
 * A column's JDBC type, and its size as the parameter.
 */
public class DialectColumnType2SQLParameter {
    private int columnType;
    private String parameter;

    public DialectColumnType2SQLParameter(int columnType, String parameter) {
        this.columnType = columnType;
        this.parameter = parameter;
    }

    public int getColumnType() {
        return columnType;
    }

    public String getParameter() {
        return parameter;
    }
}
