/*
 * Binds values for double columns and reads them back through dealNull4BasicType. Any Number is
 * bound with setDouble, and other values go to the inherited checkIsString. parseString turns text
 * into a number with GeneralUtils.objectToNumber and binds that as a double.
 */
package com.fr.data.core.db.handler;

import com.fr.general.GeneralUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Double型SQLTypeHandler. 写Double数据类型
 */
public class DoubleTypeHandler extends AbstractSQLTypeHandler {

    public void setValue(PreparedStatement ps, int i, Object value, int columnType) throws SQLException {
        if (value instanceof Number) {
            ps.setDouble(i, ((Number) value).doubleValue());
        } else {
            checkIsString(ps, i, value, columnType);
        }
    }

    @Override
    protected void parseString(PreparedStatement ps, int i, String value) throws Exception {
        ps.setDouble(i, GeneralUtils.objectToNumber(value, false).doubleValue());
    }

    public Object getValue(ResultSet rs, int index, int type) throws SQLException {
        return dealNull4BasicType(rs, index);
    }
}
