/*
 * Normalizes a value read for a column. A BigDecimal declared as BIGINT or INTEGER becomes a Long,
 * and every other value is returned unchanged.
 */
package com.fr.data.core.db.dialect.base.key.parsevalue;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.base.DialectResultKey;

import java.math.BigDecimal;
import java.sql.Types;

public class DialectParserValueKey extends DialectResultKey<DialectParserValueParameter, Object> {
	public final static DialectParserValueKey KEY = new DialectParserValueKey();

	private DialectParserValueKey() {
	}

	@Override
	public Object execute(DialectParserValueParameter dialectParserValueParameter, Dialect current) {
		Object value = dialectParserValueParameter.getValue();
		int type = dialectParserValueParameter.getType();
		if (value instanceof BigDecimal && (type == Types.BIGINT || type == Types.INTEGER)){
			// longValue drops any fraction, so 12.7 becomes 12. Values beyond the long range keep
			// only their low-order 64 bits.
			value = new Long(((BigDecimal)value).longValue());
		}

		return value;
	}

}
