/*
 * Direction of a DialectNotifyTriggerChangeKey request: turn a table's triggers off, or back on.
 */
package com.fr.data.core.db.dialect;

public enum TriggerAction {
    ENABLE, DISABLE
}
