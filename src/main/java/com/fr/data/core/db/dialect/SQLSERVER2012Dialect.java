/*
 * Inherits the 2000 and 2005 executors and adds its own SQL type handler factory, so
 * DialectSQLTypeHandlerFactoryKey no longer answers with its shared default.
 */
package com.fr.data.core.db.dialect;

import com.fr.data.core.db.dialect.base.key.sqltypehandler.DialectSQLTypeHandlerFactoryKey;
import com.fr.data.core.db.dialect.base.key.sqltypehandler.SQLSERVER2012DialectSQLTypeHandlerFactoryExecutor;

public class SQLSERVER2012Dialect extends SQLSERVER2005Dialect {
    public SQLSERVER2012Dialect() {
        putExecutor(DialectSQLTypeHandlerFactoryKey.KEY, new SQLSERVER2012DialectSQLTypeHandlerFactoryExecutor());
    }
}
