/*
 * Answers 1 as the limit for a field query, ignoring both the string parameter and the dialect.
 */
package com.fr.data.core.db.dialect.base.key.limit.limitqueryfields;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.ResultExecutor;
import com.fr.data.core.db.dialect.base.StringParameter;

public class DialectLimit1WhenQueryFieldsExecutor implements ResultExecutor<StringParameter, Integer> {
    @Override
    public Integer execute(StringParameter stringParameter, Dialect dialect) {
        return 1;
    }
}
