/*
 * Replaces only the schema listing; on H2 the tests expect the same schemas as the generic
 * dialect.
 */
package com.fr.data.core.db.dialect;

import com.fr.data.core.db.dialect.base.key.schema.DialectSchemaKey;
import com.fr.data.core.db.dialect.base.key.schema.PhoenixDialectSchemaExecutor;

public class PhoenixDialect extends Dialect {
    public PhoenixDialect() {
        putExecutor(DialectSchemaKey.KEY, new PhoenixDialectSchemaExecutor());
    }
}
