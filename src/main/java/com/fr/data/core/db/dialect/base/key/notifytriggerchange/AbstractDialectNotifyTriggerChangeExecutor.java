/*
 * Base for trigger change executors: the two-argument execute unpacks connection, table and action
 * and passes them, with the current dialect, to the four-argument form each database implements.
 */
package com.fr.data.core.db.dialect.base.key.notifytriggerchange;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.TriggerAction;
import com.fr.data.core.db.dialect.base.ResultExecutor;
import com.fr.data.core.db.dml.Table;

import java.sql.Connection;

public abstract class AbstractDialectNotifyTriggerChangeExecutor implements ResultExecutor<DialectNotifyTriggerChangeParameter, Void> {
    public abstract void execute(Connection conn, Table table, TriggerAction action, Dialect current);

    @Override
    public Void execute(DialectNotifyTriggerChangeParameter parameter, Dialect current) {
        execute(parameter.getConnection(), parameter.getTable(), parameter.getAction(), current);
        // The key's answer type is Void, so null is the only possible result.
        return null;
    }
}
