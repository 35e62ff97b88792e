/*
 * Lists SQL Server schema names by querying sys.schemas on the connection rather than through
 * DatabaseMetaData.getSchemas, trimming each name. A blank schema term from the driver yields an
 * empty array.
 */
package com.fr.data.core.db.dialect.base.key.schema;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.ResultExecutorWithException;
import com.fr.stable.StringUtils;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Sqlserver2005数据库方言Key
 */
public class SQLSERVER2005DialectSchemaExecutor implements ResultExecutorWithException<DialectSchemaParameter, String[], Exception> {

    public String[] execute(DialectSchemaParameter dialectSchemaParameter, Dialect current) throws Exception {
        Connection conn = dialectSchemaParameter.getConnection();
        DatabaseMetaData metaData = conn.getMetaData();
        List schemaList = new ArrayList();
        if (StringUtils.isNotBlank(metaData.getSchemaTerm())) {
            //通过查询sys.schemas获取所有模式
            Statement state = conn.createStatement();
            try {
                // The result set is not closed separately: closing its statement in the finally
                // block also closes it under JDBC rules.
                ResultSet rsSchemas = state.executeQuery("select name from sys.schemas;");
                while (rsSchemas.next()) {
                    // Names come back in whatever order the server returns them, since no ORDER BY
                    // is given.
                    schemaList.add(rsSchemas.getString(1).trim());
                }
            } finally {
                state.close();
            }
        }
        return (String[]) schemaList.toArray(new String[schemaList.size()]);
    }
}
