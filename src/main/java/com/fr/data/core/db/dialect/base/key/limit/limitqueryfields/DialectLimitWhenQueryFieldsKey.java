/*
 * Holds the shared key for the row limit used when querying fields. Its own execute throws rather
 * than answering, so a caller gets a value only through an executor such as the 0 or 1 variants.
 */
package com.fr.data.core.db.dialect.base.key.limit.limitqueryfields;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.DialectResultKey;
import com.fr.data.core.db.dialect.base.StringParameter;

public class DialectLimitWhenQueryFieldsKey extends DialectResultKey<StringParameter, Integer> {
    public static DialectLimitWhenQueryFieldsKey KEY = new DialectLimitWhenQueryFieldsKey();

    private DialectLimitWhenQueryFieldsKey() {
    }

    @Override
    public Integer execute(StringParameter stringParameter, Dialect dialect) {
        // Reaching this default means no limit value exists for the dialect, and the caller must
        // handle the exception.
        throw new UnsupportedOperationException("better query fields with no limit");
    }
}
