/*
 * Bundles what a trigger change needs; the fields are set once in the constructor and read back
 * through the getters.
 */
package com.fr.data.core.db.dialect.base.key.notifytriggerchange;

import com.fr.data.core.db.dialect.TriggerAction;
import com.fr.data.core.db.dml.Table;

import java.sql.Connection;

public class DialectNotifyTriggerChangeParameter {
    private Connection connection;
    /**
     * Table's toString gives the name it was built with.
     */
    private Table table;
    /**
     * The tests send DISABLE first and ENABLE afterwards.
     */
    private TriggerAction action;

    public DialectNotifyTriggerChangeParameter(Connection connection, Table table, TriggerAction action) {
        this.connection = connection;
        this.table = table;
        this.action = action;
    }

    public Connection getConnection() {
        return connection;
    }

    public Table getTable() {
        return table;
    }

    public TriggerAction getAction() {
        return action;
    }
}
