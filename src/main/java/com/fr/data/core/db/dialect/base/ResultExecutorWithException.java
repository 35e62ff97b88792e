package com.fr.data.core.db.dialect.base;

import com.fr.data.core.db.dialect.Dialect;

/**
 * Answers a dialect's question for one database, and may fail with E.
 */
public interface ResultExecutorWithException<T, R, E extends Exception> {
    R execute(T parameter, Dialect dialect) throws E;
}
