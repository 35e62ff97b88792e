/*
 * Disables or enables every trigger on a table with "alter table ... disable/enable all triggers".
 * On enable, it first moves the table's sequence forward by the table's largest "id" through
 * notifySequencesChange and then changeSequences. Every SQL failure is logged rather than thrown.
 */
package com.fr.data.core.db.dialect.base.key.notifytriggerchange;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.TriggerAction;
import com.fr.data.core.db.dml.Table;
import com.fr.log.FRLoggerFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class OracleDialectNotifyTriggerChangeExecutor extends AbstractDialectNotifyTriggerChangeExecutor {
    @Override
    public void execute(Connection conn, Table table, TriggerAction action, Dialect current) {
        StringBuffer triggers = new StringBuffer();
        // The table name is wrapped in double quotes, so Oracle matches it exactly, including
        // letter case.
        triggers.append("alter table ").append("\"").append(table.toString()).append("\"");
        if (action == TriggerAction.DISABLE) {
            triggers.append(" disable all triggers");
        } else {
            triggers.append(" enable all triggers");
            // The sequence resync runs before the enable statement, and its failure is only
            // logged, so triggers are still re-enabled.
            try {
                notifySequencesChange(conn, table);
            } catch (Exception e) {
                FRLoggerFactory.getLogger().error(e.getMessage(), e);
            }
        }
        executeTrigger(conn, triggers);
    }

    /**
     * On success the statement is closed inside the try block; on SQLException it is closed in the
     * catch block instead.
     */
    private void executeTrigger(Connection conn, StringBuffer triggers) {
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

    /**
     * 导入和更新数据后,触发器的激活状态需要修改sequences值以使sequence一致
     */
    private void notifySequencesChange(Connection conn, Table table) throws Exception {
        Statement statement = null;
        try {
            // The quoted "id" column must exist with that exact case. MAX yields a single row.
            String getMaxId = "SELECT MAX(\"id\") from \"" + table.toString() + "\"";
            statement = conn.createStatement();
            ResultSet rs = statement.executeQuery(getMaxId);
            while (rs.next()) {
                long id = rs.getLong(1);
                // For an empty table MAX is SQL NULL and getLong returns 0, so the sequence is
                // left alone.
                if (id > 0) {
                    changeSequences(conn, table, id);
                }
            }
            rs.close();
        } catch (Exception e) {
            FRLoggerFactory.getLogger().error(e.getMessage(), e);
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
    }

    /**
     * 修改Sequence值
     *
     * @param table
     * @param id
     * @throws Exception
     */
    private void changeSequences(Connection conn, Table table, long id)
            throws Exception {
        // The sequence name is built unquoted and upper-cased, so table "orders" uses ORDERS_SEQ.
        String tableSequence = (table.toString() + "_seq").toUpperCase();
        // The three statements raise the step to id, draw NEXTVAL once and reset the step to 1.
        // This moves the sequence forward by id rather than setting it to id: a sequence last at 1
        // with max id 500 yields 501, and then steps by 1 again.
        String changeSequenceValue = "ALTER SEQUENCE " + tableSequence + " INCREMENT BY " + id;
        String addSequenceValue = "SELECT " + tableSequence + ".NEXTVAL FROM DUAL";
        String restoreSequenceValue = "ALTER SEQUENCE " + tableSequence + " INCREMENT BY 1";
        Statement statement = null;
        // The caller's auto-commit mode is saved so the finally block can restore it after the
        // manual transaction.
        boolean autoCommit = conn.getAutoCommit();
        try {
            conn.setAutoCommit(false);
            statement = conn.createStatement();
            statement.execute(changeSequenceValue);
            statement.execute(addSequenceValue);
            statement.execute(restoreSequenceValue);
            conn.commit();
        } catch (SQLException e) {
            if (conn != null) {
                try {
                    // The rollback runs before the original error is logged. A failed rollback is
                    // logged with the original message.
                    conn.rollback();  // rollback the transaction
                } catch (SQLException e1) {
                    FRLoggerFactory.getLogger().error(e.getMessage(), e1);
                }
            }
            FRLoggerFactory.getLogger().error(e.getMessage(), e);
        } finally {
            if (statement != null) {
                statement.close();
            }
            conn.setAutoCommit(autoCommit);
        }
    }
}
