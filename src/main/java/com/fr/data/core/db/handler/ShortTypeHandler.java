/*
 * Binds values for short columns and reads them with getIntegerValue. A Number is narrowed by
 * shortValue, which wraps out-of-range values, so Integer 70000 binds as 4464. Other values go to
 * checkIsString, and parseString converts text.
 */
package com.fr.data.core.db.handler;

import com.fr.general.GeneralUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Short型SQLTypeHandler. 写Short数据类型
 */
public class ShortTypeHandler extends AbstractSQLTypeHandler {

    public void setValue(PreparedStatement ps, int i, Object value, int columnType) throws SQLException {
        if (value instanceof Number) {
            ps.setShort(i, ((Number) value).shortValue());
        } else {
            checkIsString(ps, i, value, columnType);
        }
    }

    @Override
    protected void parseString(PreparedStatement ps, int i, String value) throws Exception {
        ps.setShort(i, GeneralUtils.objectToNumber(value, false).shortValue());
    }

    public Object getValue(ResultSet rs, int index, int type) throws SQLException {
        return getIntegerValue(rs, index);
    }
}
