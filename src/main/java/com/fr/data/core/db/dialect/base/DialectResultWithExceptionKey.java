package com.fr.data.core.db.dialect.base;

/**
 * A question to a dialect whose answer may fail with E. The key itself gives the default answer.
 */
public abstract class DialectResultWithExceptionKey<T, R, E extends Exception> implements ResultExecutorWithException<T, R, E> {
}
