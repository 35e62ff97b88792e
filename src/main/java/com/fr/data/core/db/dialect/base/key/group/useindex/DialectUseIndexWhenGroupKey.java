/*
 * Holds the shared key for whether an index is used when grouping. Its own execute answers false
 * for every string parameter and dialect.
 */
package com.fr.data.core.db.dialect.base.key.group.useindex;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.DialectResultKey;
import com.fr.data.core.db.dialect.base.StringParameter;

public class DialectUseIndexWhenGroupKey extends DialectResultKey<StringParameter, Boolean> {
    public static DialectUseIndexWhenGroupKey KEY = new DialectUseIndexWhenGroupKey();

    /**
     * The private constructor keeps KEY the only instance.
     */
    private DialectUseIndexWhenGroupKey() {

    }


    @Override
    public Boolean execute(StringParameter stringParameter, Dialect dialect) {
        return false;
    }
}
