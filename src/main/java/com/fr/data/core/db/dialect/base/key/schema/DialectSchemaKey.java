/*
 * Lists the schema names of the connected database through JDBC metadata, trimmed and in the order
 * the driver returns them. A driver that reports a blank schema term yields an empty array without
 * any query.
 */
package com.fr.data.core.db.dialect.base.key.schema;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.DialectResultWithExceptionKey;
import com.fr.stable.StringUtils;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 从数据库里获取所有模式Schemas的Key
 */
public class DialectSchemaKey extends DialectResultWithExceptionKey<DialectSchemaParameter, String[], Exception> {
    /**
     * Single shared instance; the constructor is private, so callers go through KEY.
     */
    public static final DialectSchemaKey KEY = new DialectSchemaKey();

    private DialectSchemaKey() {

    }

    /**
     * 从数据库里获取所有模式schemas.
     *
     * @param dialectSchemaParameter  方言参数
     * @param current                 当前方言
     * @return 其下的所有模式
     */
    public String[] execute(DialectSchemaParameter dialectSchemaParameter, Dialect current) throws Exception {
        DatabaseMetaData metaData = dialectSchemaParameter.getConnection().getMetaData();
        List schemaList = new ArrayList();
        if (StringUtils.isNotBlank(metaData.getSchemaTerm())) {
            ResultSet rsSchemas = metaData.getSchemas();
            try {
                while (rsSchemas.next()) {
                    schemaList.add(rsSchemas.getString(1).trim());
                }
            } finally {
                // Closed in finally so the result set is released even if reading a row fails.
                rsSchemas.close();
            }
        }
        return (String[]) schemaList.toArray(new String[schemaList.size()]);
    }
}
