package com.fr.data.core.db.dialect.base;

import com.fr.data.core.db.dialect.Dialect;

/**
 * Answers a dialect's question for one database.
 */
public interface ResultExecutor<T, R> {
    R execute(T parameter, Dialect dialect);
}
