package com.fr.data.core.db.dialect.base.key.notifytriggerchange;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.DialectResultKey;

/**
 * Turns a table's triggers off or on. By default there is nothing to do.
 */
public class DialectNotifyTriggerChangeKey extends DialectResultKey<DialectNotifyTriggerChangeParameter, Void> {
    public static final DialectNotifyTriggerChangeKey KEY = new DialectNotifyTriggerChangeKey();

    private DialectNotifyTriggerChangeKey() {
    }

    @Override
    public Void execute(DialectNotifyTriggerChangeParameter dialectNotifyTriggerChangeParameter, Dialect current) {
        return null;
    }
}
