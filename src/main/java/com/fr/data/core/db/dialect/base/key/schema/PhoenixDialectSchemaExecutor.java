/*
 * Lists schema names from JDBC metadata like the generic schema key, but accepts rows whose name
 * is null or empty and turns them into "", so a nameless schema appears as an empty entry. A blank
 * schema term yields an empty array.
 */
package com.fr.data.core.db.dialect.base.key.schema;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.ResultExecutorWithException;
import com.fr.stable.StringUtils;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Phoenix数据库方言Key
 * 模式名为空时默认为 ""
 */
public class PhoenixDialectSchemaExecutor implements ResultExecutorWithException<DialectSchemaParameter, String[], Exception> {

    /**
     * 从数据库里获取所有模式schemas.
     *
     * @param dialectSchemaParameter  方言参数
     * @param current                 当前方言
     * @return 其下的所有模式
     */
    public String[] execute(DialectSchemaParameter dialectSchemaParameter, Dialect current) throws Exception {
        Connection conn = dialectSchemaParameter.getConnection();
        DatabaseMetaData metaData = conn.getMetaData();
        List schemaList = new ArrayList();
        if (StringUtils.isNotBlank(metaData.getSchemaTerm())) {
            ResultSet rsSchemas = metaData.getSchemas();
            try {
                while (rsSchemas.next()) {
                    String schemaName = rsSchemas.getString(1);
                    // Without this, trim on a null name would throw NullPointerException and abort
                    // the whole listing.
                    if (StringUtils.isEmpty(schemaName)) {
                        schemaName = "";
                    }
                    schemaList.add(schemaName.trim());
                }
            } finally {
                // Closed in finally so the result set is released when a row fails to read.
                rsSchemas.close();
            }
        }

        return (String[]) schemaList.toArray(new String[schemaList.size()]);
    }
}
