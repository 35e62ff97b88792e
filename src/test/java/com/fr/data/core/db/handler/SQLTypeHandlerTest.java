/*
 * Round-trips values through the SQL type handlers that a dialect's factory supplies, using an
 * in-memory H2 database. writeAndRead inserts each value with its index and reads them back in
 * that order. The tests show that the number handlers accept numbers or numeric text, store 0 for
 * text that does not parse, and keep null.
 */
package com.fr.data.core.db.handler;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.SQLSERVER2012Dialect;
import com.fr.data.core.db.dialect.base.key.sqltypehandler.DialectSQLTypeHandlerFactoryKey;
import org.junit.Test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class SQLTypeHandlerTest {
    /**
     * Writes each value into a column of the SQL type through the dialect's handler of the JDBC
     * type, and reads them back.
     */
    private Object[] writeAndRead(Dialect dialect, String sqlType, int type, Object... values) throws SQLException {
        // An unnamed in-memory H2 URL gives a database private to this connection, so table t is
        // new on every call.
        Connection conn = DriverManager.getConnection("jdbc:h2:mem:");
        conn.createStatement().execute("create table t(n int, v " + sqlType + ")");
        // The handler is chosen by the JDBC type argument, not by the column's SQL type text.
        AbstractSQLTypeHandler handler = dialect.execute(DialectSQLTypeHandlerFactoryKey.KEY, null).getTypeHandler(type);
        PreparedStatement ps = conn.prepareStatement("insert into t values (?, ?)");
        for (int n = 0; n < values.length; n++) {
            ps.setInt(1, n);
            // Column v is parameter 2; the index n bound just above keys the row order.
            handler.setValue(ps, 2, values[n], type);
            ps.execute();
        }
        // Ordering by n makes read[i] correspond to values[i].
        ResultSet rs = conn.createStatement().executeQuery("select v from t order by n");
        Object[] read = new Object[values.length];
        for (int n = 0; rs.next(); n++) {
            read[n] = handler.getValue(rs, 1, type);
        }
        // Closing the only connection discards the in-memory database.
        conn.close();
        return read;
    }

    @Test
    public void numberHandlersWriteNumbersAndTextAndReadThemBack() throws SQLException {
        Dialect dialect = new Dialect();
        // The Long 5L is narrowed to the Integer 5, "12" is parsed to 12, and "x" becomes 0.
        assertArrayEquals(new Object[]{7, 12, 5, 0, null}, writeAndRead(dialect, "int", Types.INTEGER, 7, "12", 5L, "x", null));
        assertArrayEquals(new Object[]{7L, 12L, 0L, null}, writeAndRead(dialect, "bigint", Types.BIGINT, 7L, "12", "x", null));
        assertArrayEquals(new Object[]{3, 12, 0, null}, writeAndRead(dialect, "smallint", Types.SMALLINT, (short) 3, "12", "x", null));
        // For DOUBLE, "2.5" is parsed and unparsable text again reads back as 0.0.
        assertArrayEquals(new Object[]{1.5, 2.5, 0.0, null}, writeAndRead(dialect, "double", Types.DOUBLE, 1.5, "2.5", "x", null));
        assertArrayEquals(new Object[]{1.5f, 2.5f, 0.0f, null}, writeAndRead(dialect, "real", Types.REAL, 1.5f, "2.5", "x", null));
    }

    @Test
    public void sqlServerBlobHandlerWritesBytes() throws SQLException {
        // The bytes 1, 2, 3 written through SQLServerBlobTypeHandler read back as the same byte
        // array.
        Object[] read = writeAndRead(new SQLSERVER2012Dialect(), "blob", Types.BLOB, new byte[]{1, 2, 3});
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) read[0]);
    }
}
