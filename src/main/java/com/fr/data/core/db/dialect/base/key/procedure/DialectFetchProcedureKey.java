/*
 * Provides the default listing of stored procedures. It takes the connection, catalog and schema
 * from the parameter and hands them to the shared metadata helper with Oracle package prefixing
 * switched off.
 */
package com.fr.data.core.db.dialect.base.key.procedure;

import com.fr.data.core.db.TableProcedure;
import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.DialectResultKey;

import java.sql.Connection;

public class DialectFetchProcedureKey extends DialectResultKey<DialectFetchProcedureParameter, TableProcedure[]> {
	public final static DialectFetchProcedureKey KEY = new DialectFetchProcedureKey();

	private DialectFetchProcedureKey() {
	}

	@Override
	public TableProcedure[] execute(DialectFetchProcedureParameter dialectFetchProcedureParameter, Dialect current) {
		final Connection connection = dialectFetchProcedureParameter.getConnection();
		final String catalog = dialectFetchProcedureParameter.getCatalog();
		final String schema = dialectFetchProcedureParameter.getSchema();
		// Passing false keeps procedure names bare, without the column-1 prefix.
		return DialectFetchTableProcedureUtils.getTableProcedureOfStoreProcedure(connection, catalog, schema, false);
	}
}
