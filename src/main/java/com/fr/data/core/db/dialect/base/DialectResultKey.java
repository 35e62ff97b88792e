package com.fr.data.core.db.dialect.base;

/**
 * A question to a dialect. The key itself gives the default answer, for a dialect that registers
 * no executor under it.
 */
public abstract class DialectResultKey<T, R> implements ResultExecutor<T, R> {
}
