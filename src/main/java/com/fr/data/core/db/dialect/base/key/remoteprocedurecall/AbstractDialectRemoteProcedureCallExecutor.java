/*
 * Base for remote procedure call executors: the parameter is unpacked into connection and query
 * for the three-argument execute, whose array holds the statement first and its result set second.
 */
package com.fr.data.core.db.dialect.base.key.remoteprocedurecall;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.ResultExecutorWithException;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class AbstractDialectRemoteProcedureCallExecutor implements ResultExecutorWithException<DialectRemoteProcedureCallParameter, Object[], SQLException> {
    /**
     * @return Object[2]. [0],statement, [1],resultSet
     */
    protected abstract Object[] execute(Connection connection, String query, Dialect current) throws SQLException;

    @Override
    public Object[] execute(DialectRemoteProcedureCallParameter parameter, Dialect current) throws SQLException {
        // In the tests the query may carry $[@name]$ markers, e.g. {call get_rows($[@cursor]$)}.
        return execute(parameter.getConnection(), parameter.getQuery(), current);
    }
}
