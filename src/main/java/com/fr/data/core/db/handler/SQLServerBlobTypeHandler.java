/*
 * Binary column handler: byte arrays go to setBytes unchanged. Any other value goes through
 * checkIsString, so null becomes SQL NULL and anything else is written as the UTF-8 bytes of its
 * text.
 */
package com.fr.data.core.db.handler;

import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Blob型SQLTypeHandler. 写SQL Server的二进制数据类型
 */
public class SQLServerBlobTypeHandler extends AbstractSQLTypeHandler {

    public void setValue(PreparedStatement ps, int i, Object value, int columnType) throws SQLException {
        if (value instanceof byte[]) {
            ps.setBytes(i, (byte[]) value);
        } else {
            checkIsString(ps, i, value, columnType);
        }
    }

    @Override
    protected void parseString(PreparedStatement ps, int i, String value) throws Exception {
        // For example, "ab" is written as the two bytes 0x61 0x62.
        ps.setBytes(i, value.getBytes(StandardCharsets.UTF_8));
    }

    public Object getValue(ResultSet rs, int index, int type) throws SQLException {
        return rs.getBytes(index);
    }
}
