package com.fr.data.core.db.handler;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Writes a value of one column type into a statement and reads it back.
 */
public abstract class AbstractSQLTypeHandler {

    public abstract void setValue(PreparedStatement ps, int i, Object value, int columnType) throws SQLException;

    public abstract Object getValue(ResultSet rs, int index, int type) throws SQLException;

    /**
     * Writes a value given as text.
     */
    protected abstract void parseString(PreparedStatement ps, int i, String value) throws Exception;

    /**
     * A null value is written as SQL NULL of the column type, any other value as its text.
     */
    protected void checkIsString(PreparedStatement ps, int i, Object value, int columnType) throws SQLException {
        if (value == null) {
            ps.setNull(i, columnType);
            return;
        }
        try {
            parseString(ps, i, value.toString());
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    protected Object dealNull4BasicType(ResultSet rs, int index) throws SQLException {
        Object value = rs.getObject(index);
        return rs.wasNull() ? null : value;
    }

    protected Object getIntegerValue(ResultSet rs, int index) throws SQLException {
        int value = rs.getInt(index);
        return rs.wasNull() ? null : new Integer(value);
    }
}
