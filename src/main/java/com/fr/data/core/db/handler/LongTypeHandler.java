/*
 * Binds values for long columns and reads them through dealNull4BasicType. Any Number goes through
 * longValue, so a Double 3.9 is bound as 3. Other values go to checkIsString, and parseString
 * converts text with GeneralUtils.objectToNumber.
 */
package com.fr.data.core.db.handler;

import com.fr.general.GeneralUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Long型SQLTypeHandler. 写Long数据类型
 */
public class LongTypeHandler extends AbstractSQLTypeHandler {

    @Override
    protected void parseString(PreparedStatement ps, int i, String value) throws Exception {
        ps.setLong(i, GeneralUtils.objectToNumber(value, false).longValue());
    }

    public void setValue(PreparedStatement ps, int i, Object value, int columnType) throws SQLException {
        if (value instanceof Number) {
            ps.setLong(i, ((Number) value).longValue());
        } else {
            checkIsString(ps, i, value, columnType);
        }
    }
    
    public Object getValue(ResultSet rs, int index, int type) throws SQLException {
        return dealNull4BasicType(rs, index);
    }
}
