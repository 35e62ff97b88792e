/*
 * Informix dialect: registers one executor, under DialectUseIndexWhenGroupKey.KEY, and every other
 * key keeps its default answer.
 */
package com.fr.data.core.db.dialect;

import com.fr.data.core.db.dialect.base.key.group.useindex.DialectUseIndexWhenGroupKey;
import com.fr.data.core.db.dialect.base.key.group.useindex.InformixDialectUseIndexWhenGroupExecutor;

public class InformixDialect extends Dialect {
    public InformixDialect() {
        putExecutor(DialectUseIndexWhenGroupKey.KEY, new InformixDialectUseIndexWhenGroupExecutor());
    }
}
