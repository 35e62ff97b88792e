/*
 * Maps JDBC type codes to the number handlers, which each factory builds for itself; any other
 * code, such as Types.VARCHAR, gets null from getTypeHandler.
 */
package com.fr.data.core.db.handler;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers the handler of a JDBC type code: the number handlers, and null for other types.
 */
public class SQLTypeHandlerFactory {
    /**
     * Protected so that DialectSQLTypeHandlerFactory.register can add or replace entries; the
     * Integer keys are matched by value.
     */
    protected Map handlers = new HashMap();

    public SQLTypeHandlerFactory() {
        handlers.put(new Integer(Types.INTEGER), new IntegerTypeHandler());
        handlers.put(new Integer(Types.BIGINT), new LongTypeHandler());
        handlers.put(new Integer(Types.SMALLINT), new ShortTypeHandler());
        // TINYINT reuses the short handler, as REAL below reuses the float one.
        handlers.put(new Integer(Types.TINYINT), new ShortTypeHandler());
        handlers.put(new Integer(Types.DOUBLE), new DoubleTypeHandler());
        handlers.put(new Integer(Types.FLOAT), new FloatTypeHandler());
        handlers.put(new Integer(Types.REAL), new FloatTypeHandler());
    }

    public AbstractSQLTypeHandler getTypeHandler(int type) {
        return (AbstractSQLTypeHandler) handlers.get(new Integer(type));
    }
}
