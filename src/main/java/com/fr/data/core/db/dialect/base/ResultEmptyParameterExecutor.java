/*
 * Lets an executor of a Void-parameter key skip the parameter, which can only be null, by
 * implementing the one-argument execute.
 */
package com.fr.data.core.db.dialect.base;

import com.fr.data.core.db.dialect.Dialect;

/**
 * An executor that needs no parameter.
 */
public abstract class ResultEmptyParameterExecutor<R> implements ResultExecutor<Void, R> {
    public abstract R execute(Dialect current);

    @Override
    public R execute(Void parameter, Dialect current) {
        return execute(current);
    }
}
