package com.fr.data.core.db.handler;

/**
 * A dialect's factory: the number handlers, and those the dialect registers on top.
 */
public class DialectSQLTypeHandlerFactory extends SQLTypeHandlerFactory {
    public void register(int type, AbstractSQLTypeHandler handler) {
        handlers.put(new Integer(type), handler);
    }
}
