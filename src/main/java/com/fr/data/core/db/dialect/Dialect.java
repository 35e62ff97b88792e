/*
 * Answers keyed questions: execute looks the key up in this dialect's executor map and, when
 * nothing is registered there, lets the key answer itself, passing this dialect along either way.
 * Subclass constructors register executors, and because a superclass constructor runs first, a
 * subclass entry for the same key replaces the inherited one.
 */
package com.fr.data.core.db.dialect;

import com.fr.data.core.db.dialect.base.DialectResultKey;
import com.fr.data.core.db.dialect.base.DialectResultWithExceptionKey;
import com.fr.data.core.db.dialect.base.ResultExecutor;
import com.fr.data.core.db.dialect.base.ResultExecutorWithException;

import java.util.HashMap;
import java.util.Map;

/**
 * The generic dialect. A database's dialect registers its own executors by key; a key with no
 * executor is answered by the key itself.
 */
public class Dialect {
    private Map executors = new HashMap();

    public <T, R> void putExecutor(DialectResultKey<T, R> key, ResultExecutor<T, R> executor) {
        executors.put(key, executor);
    }

    public <T, R, E extends Exception> void putExecutor(DialectResultWithExceptionKey<T, R, E> key, ResultExecutorWithException<T, R, E> executor) {
        executors.put(key, executor);
    }

    public <T, R> R execute(DialectResultKey<T, R> key, T parameter) {
        ResultExecutor<T, R> executor = (ResultExecutor<T, R>) executors.get(key);
        // Passing this lets an executor ask the same dialect further questions.
        return (executor == null ? key : executor).execute(parameter, this);
    }

    public <T, R, E extends Exception> R execute(DialectResultWithExceptionKey<T, R, E> key, T parameter) throws E {
        ResultExecutorWithException<T, R, E> executor = (ResultExecutorWithException<T, R, E>) executors.get(key);
        return (executor == null ? key : executor).execute(parameter, this);
    }
}
