/*
 * Keeps the 2000 executors, which the superclass constructor registers first, and adds a schema
 * listing of its own.
 */
package com.fr.data.core.db.dialect;

import com.fr.data.core.db.dialect.base.key.schema.DialectSchemaKey;
import com.fr.data.core.db.dialect.base.key.schema.SQLSERVER2005DialectSchemaExecutor;

public class SQLSERVER2005Dialect extends SQLSERVER2000Dialect {
    public SQLSERVER2005Dialect() {
        putExecutor(DialectSchemaKey.KEY, new SQLSERVER2005DialectSchemaExecutor());
    }
}
