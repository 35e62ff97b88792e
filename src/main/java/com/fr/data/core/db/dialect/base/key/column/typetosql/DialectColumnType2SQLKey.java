package com.fr.data.core.db.dialect.base.key.column.typetosql;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.DialectResultKey;
import com.fr.data.core.db.dialect.util.DialectUtils;

/**
 * The SQL of a column of a JDBC type and size. The default is the generic type name.
 */
public class DialectColumnType2SQLKey extends DialectResultKey<DialectColumnType2SQLParameter, String> {
    public static final DialectColumnType2SQLKey KEY = new DialectColumnType2SQLKey();

    private DialectColumnType2SQLKey() {
    }

    @Override
    public String execute(DialectColumnType2SQLParameter dialectColumnType2SQLParameter, Dialect current) {
        return DialectUtils.getTypeName(dialectColumnType2SQLParameter.getColumnType());
    }
}
