/*
 * Answers true to the use-index-when-grouping question, whatever string parameter and dialect are
 * passed in.
 */
package com.fr.data.core.db.dialect.base.key.group.useindex;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.ResultExecutor;
import com.fr.data.core.db.dialect.base.StringParameter;

public class InformixDialectUseIndexWhenGroupExecutor implements ResultExecutor<StringParameter, Boolean> {
    @Override
    public Boolean execute(StringParameter stringParameter, Dialect dialect) {
        return true;
    }
}
