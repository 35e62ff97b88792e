/*
 * Checks that a Dialect answers each key passed to execute with the result of the executor
 * registered for that key, and that subclasses change some of those answers. The tests cover
 * column-type SQL, using an index when grouping, swapping the limit executor with putExecutor,
 * converting values by JDBC type, and each dialect's type-handler factory. Each test builds its
 * own dialect, so an executor registered in one test never reaches another.
 */
package com.fr.data.core.db.dialect;

import com.fr.data.core.db.dialect.base.StringParameter;
import com.fr.data.core.db.dialect.base.key.column.typetosql.DialectColumnType2SQLKey;
import com.fr.data.core.db.dialect.base.key.column.typetosql.DialectColumnType2SQLParameter;
import com.fr.data.core.db.dialect.base.key.group.useindex.DialectUseIndexWhenGroupKey;
import com.fr.data.core.db.dialect.base.key.limit.limitqueryfields.DialectLimit0WhenQueryFieldsExecutor;
import com.fr.data.core.db.dialect.base.key.limit.limitqueryfields.DialectLimit1WhenQueryFieldsExecutor;
import com.fr.data.core.db.dialect.base.key.limit.limitqueryfields.DialectLimitWhenQueryFieldsKey;
import com.fr.data.core.db.dialect.base.key.parsevalue.DialectParserValueKey;
import com.fr.data.core.db.dialect.base.key.parsevalue.DialectParserValueParameter;
import com.fr.data.core.db.dialect.base.key.sqltypehandler.DialectSQLTypeHandlerFactoryKey;
import com.fr.data.core.db.handler.IntegerTypeHandler;
import com.fr.data.core.db.handler.SQLServerBlobTypeHandler;
import com.fr.data.core.db.handler.SQLTypeHandlerFactory;
import org.junit.Test;

import java.math.BigDecimal;
import java.sql.Types;

import static org.junit.Assert.*;

public class DialectTest {
    /**
     * Asks the dialect for the column SQL of a JDBC type and its size, given as text.
     */
    private static String columnSQL(Dialect dialect, int type, String size) {
        return dialect.execute(DialectColumnType2SQLKey.KEY, new DialectColumnType2SQLParameter(type, size));
    }

    @Test
    public void columnTypeToSQL() {
        // SQLSERVER2000Dialect appends the size in parentheses for VARCHAR, so VARCHAR with "20"
        // gives "varchar(20)".
        assertEquals("varchar(20)", columnSQL(new SQLSERVER2000Dialect(), Types.VARCHAR, "20"));
        // For SMALLINT the size "5" is dropped.
        assertEquals("smallint", columnSQL(new SQLSERVER2000Dialect(), Types.SMALLINT, "5"));
        assertEquals("varchar(20)", columnSQL(new SQLSERVER2012Dialect(), Types.VARCHAR, "20"));
        // The base Dialect gives the bare type name and ignores the size.
        assertEquals("varchar", columnSQL(new Dialect(), Types.VARCHAR, "20"));
    }

    @Test
    public void useIndexWhenGroup() {
        // The base Dialect answers false for table "t", while InformixDialect answers true.
        assertFalse(new Dialect().execute(DialectUseIndexWhenGroupKey.KEY, new StringParameter("t")));
        assertTrue(new InformixDialect().execute(DialectUseIndexWhenGroupKey.KEY, new StringParameter("t")));
    }

    @Test
    public void limitWhenQueryFieldsIsTheRegisteredOne() {
        Dialect dialect = new Dialect();
        // The base Dialect has no executor for this key, so execute throws
        // UnsupportedOperationException; reaching fail means one was found.
        try {
            dialect.execute(DialectLimitWhenQueryFieldsKey.KEY, new StringParameter("t"));
            fail("the default has no limit");
        } catch (UnsupportedOperationException expected) {
        }
        dialect.putExecutor(DialectLimitWhenQueryFieldsKey.KEY, new DialectLimit0WhenQueryFieldsExecutor());
        assertEquals(Integer.valueOf(0), dialect.execute(DialectLimitWhenQueryFieldsKey.KEY, new StringParameter("t")));
        dialect.putExecutor(DialectLimitWhenQueryFieldsKey.KEY, new DialectLimit1WhenQueryFieldsExecutor());
        assertEquals(Integer.valueOf(1), dialect.execute(DialectLimitWhenQueryFieldsKey.KEY, new StringParameter("t")));
    }

    @Test
    public void parserValueTurnsIntegerColumnsToLong() {
        Dialect dialect = new Dialect();
        // A BigDecimal of 12 read from a BIGINT column comes back as the Long 12.
        assertEquals(Long.valueOf(12), dialect.execute(DialectParserValueKey.KEY, new DialectParserValueParameter(new BigDecimal("12"), Types.BIGINT)));
        BigDecimal decimal = new BigDecimal("12.5");
        // assertSame shows that DECIMAL values are returned as the very same object, unconverted.
        assertSame(decimal, dialect.execute(DialectParserValueKey.KEY, new DialectParserValueParameter(decimal, Types.DECIMAL)));
    }

    @Test
    public void sqlTypeHandlerFactories() {
        // This key needs no parameter, so null is passed.
        SQLTypeHandlerFactory generic = new Dialect().execute(DialectSQLTypeHandlerFactoryKey.KEY, null);
        assertTrue(generic.getTypeHandler(Types.INTEGER) instanceof IntegerTypeHandler);
        // The generic factory has no BLOB handler and returns null, while SQLSERVER2012Dialect
        // adds SQLServerBlobTypeHandler and keeps the INTEGER handler.
        assertNull(generic.getTypeHandler(Types.BLOB));
        SQLTypeHandlerFactory sqlServer = new SQLSERVER2012Dialect().execute(DialectSQLTypeHandlerFactoryKey.KEY, null);
        assertTrue(sqlServer.getTypeHandler(Types.INTEGER) instanceof IntegerTypeHandler);
        assertTrue(sqlServer.getTypeHandler(Types.BLOB) instanceof SQLServerBlobTypeHandler);
    }
}
