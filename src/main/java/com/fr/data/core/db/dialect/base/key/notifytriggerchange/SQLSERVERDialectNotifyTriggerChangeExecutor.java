/*
 * Switches SQL Server's identity_insert setting for a table through one statement on the given
 * connection, logging any SQLException instead of throwing it.
 */
package com.fr.data.core.db.dialect.base.key.notifytriggerchange;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.TriggerAction;
import com.fr.data.core.db.dml.Table;
import com.fr.log.FRLoggerFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class SQLSERVERDialectNotifyTriggerChangeExecutor extends AbstractDialectNotifyTriggerChangeExecutor {
    @Override
    public void execute(Connection conn, Table table, TriggerAction action, Dialect current) {
        StringBuffer triggers = new StringBuffer();
        // The mapping is inverted on purpose: DISABLE turns identity_insert on so rows can carry
        // explicit identity values, and any other action turns it off. The table name is not
        // quoted, unlike the Oracle variant.
        if (action == TriggerAction.DISABLE) {
            triggers.append("set identity_insert ").append(table.toString()).append(" on");
        } else {
            triggers.append("set identity_insert ").append(table.toString()).append(" off");
        }
        executeIdInsert(conn, triggers);
    }

    private void executeIdInsert(Connection conn, StringBuffer triggers) {
        Statement statement = null;
        try {
            statement = conn.createStatement();
            statement.execute(triggers.toString());
            statement.close();
        } catch (SQLException e) {
            FRLoggerFactory.getLogger().error(e.getMessage(), e);
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e1) {
                FRLoggerFactory.getLogger().error(e1.getMessage(), e1);
            }
        }
    }
}
