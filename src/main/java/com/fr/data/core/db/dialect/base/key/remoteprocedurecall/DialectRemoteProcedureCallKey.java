package com.fr.data.core.db.dialect.base.key.remoteprocedurecall;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.DialectResultWithExceptionKey;

import java.sql.SQLException;

/**
 * Calls a procedure that returns rows, answering {statement, resultSet}.
 */
public class DialectRemoteProcedureCallKey extends DialectResultWithExceptionKey<DialectRemoteProcedureCallParameter, Object[], SQLException> {
    public static final DialectRemoteProcedureCallKey KEY = new DialectRemoteProcedureCallKey();

    private DialectRemoteProcedureCallKey() {
    }

    /**
     * The default can't call a procedure: a dialect needs its own executor.
     */
    @Override
    public Object[] execute(DialectRemoteProcedureCallParameter dialectRemoteProcedureCallParameter, Dialect current) throws SQLException {
        throw new UnsupportedOperationException("remote procedure call is not supported");
    }
}
