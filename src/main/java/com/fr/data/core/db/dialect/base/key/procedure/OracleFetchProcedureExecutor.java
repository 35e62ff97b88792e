/*
 * Lists Oracle stored procedures. For the system space it uses the shared metadata helper with
 * package prefixing. Otherwise it reads the current user's PACKAGE and PROCEDURE names from
 * user_source, adds standalone procedures directly and expands each package into
 * "package.procedure" entries via dealPackageStoreProcedure. Errors are logged, and whatever was
 * gathered is returned.
 */
package com.fr.data.core.db.dialect.base.key.procedure;

import com.fr.data.core.db.TableProcedure;
import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.ResultExecutor;
import com.fr.data.core.db.dialect.util.DialectUtils;
import com.fr.general.ComparatorUtils;
import com.fr.log.FRLoggerFactory;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OracleFetchProcedureExecutor implements ResultExecutor<DialectFetchProcedureParameter, TableProcedure[]> {
    @Override
    public TableProcedure[] execute(DialectFetchProcedureParameter dialectFetchProcedureParameter, Dialect current) {

        final Connection connection = dialectFetchProcedureParameter.getConnection();
        final String schema = dialectFetchProcedureParameter.getSchema();
        final String userSchema = DialectUtils.getOracleCurrentUserSchema(connection);
        if (dialectFetchProcedureParameter.isOracleSysSpace()) {
            return DialectFetchTableProcedureUtils.getTableProcedureOfStoreProcedure(
                    connection, dialectFetchProcedureParameter.getCatalog(), schema, true);
        } else {
            // user_source only covers the current user's objects, so any other schema yields an
            // empty array rather than wrong entries.
            if (!ComparatorUtils.equals(userSchema, schema)) {
                return new TableProcedure[0];
            }

            return getUserStoreProcedure(connection, schema, current);
        }
    }

    private TableProcedure[] getUserStoreProcedure(Connection connection, String schema, Dialect current) {
        List<TableProcedure> stList = new ArrayList<TableProcedure>();
        // DISTINCT is needed because user_source holds one row per source line. Types other than
        // PACKAGE and PROCEDURE, such as PACKAGE BODY, are excluded, so each package is expanded
        // once.
        String sql = "select distinct name, type from user_source where type in ('PACKAGE','PROCEDURE')";
        PreparedStatement st = null;
        try {
            st = connection.prepareStatement(sql);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                String name = rs.getString("name");
                String type = rs.getString("type");
                if (ComparatorUtils.equals("PACKAGE", type)) {
                    // Metadata is fetched again for each package row, and that package's
                    // procedures are appended to the same list.
                    dealPackageStoreProcedure(stList, connection.getMetaData(), schema, name, current);
                } else {
                    // Standalone procedures take the requested schema and the current dialect.
                    stList.add(new TableProcedure(schema, name, "PROCEDURE", current));
                }
            }
            // If the query fails, rs is not closed here; closing the statement in finally closes
            // it under JDBC rules.
            rs.close();
        } catch (SQLException e) {
            FRLoggerFactory.getLogger().errorWithServerLevel(e.getMessage(), e);
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
            } catch (SQLException e) {
                FRLoggerFactory.getLogger().errorWithServerLevel(e.getMessage(), e);
            }
        }
        return stList.toArray(new TableProcedure[stList.size()]);
    }


    /**
     * The package name is passed as the catalog argument of getProcedures, so only that package's
     * procedures are returned.
     */
    private void dealPackageStoreProcedure(List<TableProcedure> stList, DatabaseMetaData databaseMetaData, String schema, String catalog, Dialect current) {
        ResultSet result = null;

        try {
            result = databaseMetaData.getProcedures(catalog, schema, "%");
            while (result.next()) {
                String procedureName = result.getString(3);
                int cIndex = procedureName.lastIndexOf(";");
                if (cIndex > 0) {
                    procedureName = procedureName.substring(0, cIndex);
                }

                String packageName = result.getString(1);
                // Unlike the shared helper, the column-1 prefix is always added, even when it is
                // null, giving "null.name".
                procedureName = packageName + "." + procedureName;

                // Entries carry the schema reported by the metadata and the current dialect.
                stList.add(new TableProcedure(result.getString(2), procedureName, "PROCEDURE", current));
            }
        } catch (SQLException e) {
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
    }


}
