/*
 * Supplies one SQL Server type-handler factory in which four binary and BLOB JDBC types are bound
 * to SQLServerBlobTypeHandler. The factory is built once when the class loads, and the same
 * instance is returned on every call, whatever dialect is passed.
 */
package com.fr.data.core.db.dialect.base.key.sqltypehandler;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.ResultEmptyParameterExecutor;
import com.fr.data.core.db.handler.DialectSQLTypeHandlerFactory;
import com.fr.data.core.db.handler.SQLServerBlobTypeHandler;
import com.fr.data.core.db.handler.SQLTypeHandlerFactory;

import java.sql.Types;

/**
 * Sqlserver数据库方言SQLTypeHandler Key
 */
public class SQLSERVER2012DialectSQLTypeHandlerFactoryExecutor extends ResultEmptyParameterExecutor<SQLTypeHandlerFactory> {
    private static DialectSQLTypeHandlerFactory MSSQL2012DialectSQLTypeHandlerFactory = new DialectSQLTypeHandlerFactory();

    static {
        // Each type gets its own handler instance. The static block finishes registering before
        // execute can run.
        MSSQL2012DialectSQLTypeHandlerFactory.register(Types.LONGVARBINARY, new SQLServerBlobTypeHandler());
        MSSQL2012DialectSQLTypeHandlerFactory.register(Types.BINARY, new SQLServerBlobTypeHandler());
        MSSQL2012DialectSQLTypeHandlerFactory.register(Types.BLOB, new SQLServerBlobTypeHandler());
        MSSQL2012DialectSQLTypeHandlerFactory.register(Types.VARBINARY, new SQLServerBlobTypeHandler());
    }

    @Override
    public SQLTypeHandlerFactory execute(Dialect current) {
        return MSSQL2012DialectSQLTypeHandlerFactory;
    }
}
