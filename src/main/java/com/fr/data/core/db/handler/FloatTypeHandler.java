/*
 * Binds values for float columns and reads them back through dealNull4BasicType. A Number is
 * narrowed to float, so a Double 0.1 is bound as the nearest float. Text reaches parseString and
 * is converted with GeneralUtils.objectToNumber.
 */
package com.fr.data.core.db.handler;

import com.fr.general.GeneralUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Float型SQLTypeHandler. 写Float数据类型
 */
public class FloatTypeHandler extends AbstractSQLTypeHandler {

    public void setValue(PreparedStatement ps, int i, Object value, int columnType) throws SQLException {
        if (value instanceof Number) {
            ps.setFloat(i, ((Number) value).floatValue());
        } else {
            checkIsString(ps, i, value, columnType);
        }
    }

    @Override
    protected void parseString(PreparedStatement ps, int i, String value) throws Exception {
        ps.setFloat(i, GeneralUtils.objectToNumber(value, false).floatValue());
    }

    public Object getValue(ResultSet rs, int index, int type) throws SQLException {
        return dealNull4BasicType(rs, index);
    }
}
