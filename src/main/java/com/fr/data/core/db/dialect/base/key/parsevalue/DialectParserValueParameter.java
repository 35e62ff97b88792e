package com.fr.data.core.db.dialect.base.key.parsevalue;

/**
 * A value read from the database, and the JDBC type of its column.
 */
public class DialectParserValueParameter {
    private Object value;
    private int type;

    public DialectParserValueParameter(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
