package com.fr.data.core.db.dialect.base.key.sqltypehandler;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.DialectResultKey;
import com.fr.data.core.db.handler.SQLTypeHandlerFactory;

/**
 * The SQL type handlers of a dialect. The default is one shared factory of the number handlers.
 */
public class DialectSQLTypeHandlerFactoryKey extends DialectResultKey<Void, SQLTypeHandlerFactory> {
    public static final DialectSQLTypeHandlerFactoryKey KEY = new DialectSQLTypeHandlerFactoryKey();

    private static final SQLTypeHandlerFactory FACTORY = new SQLTypeHandlerFactory();

    private DialectSQLTypeHandlerFactoryKey() {
    }

    @Override
    public SQLTypeHandlerFactory execute(Void parameter, Dialect current) {
        return FACTORY;
    }
}
