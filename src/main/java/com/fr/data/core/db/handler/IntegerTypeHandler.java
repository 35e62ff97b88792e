/*
 * Binds values for integer columns and reads them with getIntegerValue. Only Integer objects are
 * bound directly with setInt; a Long or Double goes to the inherited checkIsString, as text does.
 */
package com.fr.data.core.db.handler;

import com.fr.stable.StableUtils;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Integer型SQLTypeHandler. 获取和写Integer数据类型
 */
public class IntegerTypeHandler extends AbstractSQLTypeHandler {

    public void setValue(PreparedStatement ps, int i, Object value, int columnType) throws SQLException {
        if (value instanceof Integer) {
            ps.setInt(i, (Integer) value);
        } else {
            checkIsString(ps, i, value, columnType);
        }
    }

    @Override
    protected void parseString(PreparedStatement ps, int i, String value) throws Exception {
        // Numeric text is bound as BigDecimal, so "2.5" keeps its fraction; text that is not a
        // number binds 0.
        if (StableUtils.isNumber(value)) {
            ps.setBigDecimal(i, new BigDecimal(value));
        }  else {
            ps.setInt(i, 0);
        }
    }

    public Object getValue(ResultSet rs, int index, int type) throws SQLException {
        return getIntegerValue(rs, index);
    }
}
