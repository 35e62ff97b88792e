/*
 * Oracle's dialect: registers executors for the trigger change, procedure listing and remote
 * procedure call keys, and leaves other keys to their defaults.
 */
package com.fr.data.core.db.dialect;

import com.fr.data.core.db.dialect.base.key.notifytriggerchange.DialectNotifyTriggerChangeKey;
import com.fr.data.core.db.dialect.base.key.notifytriggerchange.OracleDialectNotifyTriggerChangeExecutor;
import com.fr.data.core.db.dialect.base.key.procedure.DialectFetchProcedureKey;
import com.fr.data.core.db.dialect.base.key.procedure.OracleFetchProcedureExecutor;
import com.fr.data.core.db.dialect.base.key.remoteprocedurecall.DialectRemoteProcedureCallKey;
import com.fr.data.core.db.dialect.base.key.remoteprocedurecall.OracleDialectRemoteProcedureCallExecutor;

public class OracleDialect extends Dialect {
    public OracleDialect() {
        // In the tests this also moves the table's sequence past the existing ids.
        putExecutor(DialectNotifyTriggerChangeKey.KEY, new OracleDialectNotifyTriggerChangeExecutor());
        putExecutor(DialectFetchProcedureKey.KEY, new OracleFetchProcedureExecutor());
        // Without this entry, DialectRemoteProcedureCallKey's default throws
        // UnsupportedOperationException, as it does for the generic dialect in the tests.
        putExecutor(DialectRemoteProcedureCallKey.KEY, new OracleDialectRemoteProcedureCallExecutor());
    }
}
