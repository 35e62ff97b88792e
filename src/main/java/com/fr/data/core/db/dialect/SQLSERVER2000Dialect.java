/*
 * SQL Server 2000 dialect and base of the 2005 and 2012 dialects: replaces the column type SQL and
 * the trigger change answers.
 */
package com.fr.data.core.db.dialect;

import com.fr.data.core.db.dialect.base.key.column.typetosql.DialectColumnType2SQLKey;
import com.fr.data.core.db.dialect.base.key.column.typetosql.SQLSERVER2000DialectColumnType2SQLExecutor;
import com.fr.data.core.db.dialect.base.key.notifytriggerchange.DialectNotifyTriggerChangeKey;
import com.fr.data.core.db.dialect.base.key.notifytriggerchange.SQLSERVERDialectNotifyTriggerChangeExecutor;

public class SQLSERVER2000Dialect extends Dialect {
    public SQLSERVER2000Dialect() {
        putExecutor(DialectColumnType2SQLKey.KEY, new SQLSERVER2000DialectColumnType2SQLExecutor());
        // In the tests, DISABLE turns the table's identity insert on and ENABLE turns it off.
        putExecutor(DialectNotifyTriggerChangeKey.KEY, new SQLSERVERDialectNotifyTriggerChangeExecutor());
    }
}
