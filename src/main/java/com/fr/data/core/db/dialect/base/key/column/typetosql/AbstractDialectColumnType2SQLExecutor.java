/*
 * Base for column type executors: takes a DialectColumnType2SQLParameter and answers the column's
 * SQL text.
 */
package com.fr.data.core.db.dialect.base.key.column.typetosql;

import com.fr.data.core.db.dialect.base.ResultExecutor;

public abstract class AbstractDialectColumnType2SQLExecutor implements ResultExecutor<DialectColumnType2SQLParameter, String> {
}
