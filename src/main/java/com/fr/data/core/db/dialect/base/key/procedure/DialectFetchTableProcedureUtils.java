/*
 * Lists stored procedures through JDBC DatabaseMetaData.getProcedures for one catalog and schema,
 * matching every name with "%". Each row becomes a TableProcedure typed "PROCEDURE" with no
 * dialect attached.
 */
package com.fr.data.core.db.dialect.base.key.procedure;

import com.fr.data.core.db.TableProcedure;
import com.fr.log.FRLoggerFactory;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DialectFetchTableProcedureUtils {
    static TableProcedure[] getTableProcedureOfStoreProcedure(Connection connection, String catalog, String schema, boolean isOracle) {
        ResultSet result = null;
        List sqlTableList = new ArrayList();
        DatabaseMetaData databaseMetaData;
        try {
            databaseMetaData = connection.getMetaData();
            result = databaseMetaData.getProcedures(catalog, schema, "%");
            while (result.next()) {

                // Column 3 is PROCEDURE_NAME. A ";n" suffix is cut at the last semicolon, so
                // "calc;1" becomes "calc". A semicolon at position 0 is kept.
                String procedureName = result.getString(3);
                int cIndex = procedureName.lastIndexOf(";");
                if (cIndex > 0) {
                    procedureName = procedureName.substring(0, cIndex);
                }

                String packageName = result.getString(1);
                // For Oracle, column 1 is used as the package name and prefixed, as in "PKG.calc".
                // Null values and values containing a backslash are left off.
                if (isOracle && packageName != null && packageName.indexOf("\\") == -1) {
                    procedureName = packageName + "." + procedureName;
                }

                // Column 2, PROCEDURE_SCHEM, becomes the procedure's schema.
                sqlTableList.add(new TableProcedure(result.getString(2), procedureName, "PROCEDURE", null));
            }
        } catch (SQLException e) {
            // After an SQL error, the rows read so far are still returned, or an empty array if
            // there were none.
            FRLoggerFactory.getLogger().errorWithServerLevel(e.getMessage(), e);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                FRLoggerFactory.getLogger().errorWithServerLevel(e.getMessage(), e);
            }
        }

        return (TableProcedure[]) sqlTableList.toArray(new TableProcedure[sqlTableList.size()]);
    }
}
