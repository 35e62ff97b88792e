/*
 * Tests the dialects' keyed answers on H2 in memory and on databases from VendorDatabase, whose
 * tableStates map records what a trigger change did to each table. The procedure tests register
 * this class's static methods as H2 aliases, so the dialects have something to list and call. The
 * call helper runs a query through the Oracle remote call, and recording wraps a connection to
 * count the statements an executor opens.
 */
package com.fr.data.core.db.dialect;

import com.fr.data.core.db.TableProcedure;
import com.fr.data.core.db.dialect.base.key.notifytriggerchange.DialectNotifyTriggerChangeKey;
import com.fr.data.core.db.dialect.base.key.notifytriggerchange.DialectNotifyTriggerChangeParameter;
import com.fr.data.core.db.dialect.base.key.procedure.DialectFetchProcedureKey;
import com.fr.data.core.db.dialect.base.key.procedure.DialectFetchProcedureParameter;
import com.fr.data.core.db.dialect.base.key.remoteprocedurecall.DialectRemoteProcedureCallKey;
import com.fr.data.core.db.dialect.base.key.remoteprocedurecall.DialectRemoteProcedureCallParameter;
import com.fr.data.core.db.dialect.base.key.schema.DialectSchemaKey;
import com.fr.data.core.db.dialect.base.key.schema.DialectSchemaParameter;
import com.fr.data.core.db.dml.Table;
import org.junit.Test;
import vendor.VendorDatabase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.*;

public class DatabaseDialectTest {
    /**
     * An H2 alias that returns rows; the out cursor it is called with comes in as null.
     */
    public static ResultSet rows(Connection conn, Object cursor) throws SQLException {
        // The statement stays open, because closing it would also close the result set handed
        // back.
        return conn.createStatement().executeQuery("select 1 union all select 2");
    }

    /**
     * An H2 alias whose result is SQL text.
     */
    public static String rowsQuery() {
        // A call through {$[@VARCHAR]$ = call rows_query()} is expected to give rows 3 and 4.
        return "select 3 union all select 4";
    }

    /**
     * A set drops order and duplicates, so a repeated entry doesn't show here; that is why the
     * Oracle test also checks the count.
     */
    private static Set<String> names(TableProcedure[] procedures) {
        Set<String> names = new HashSet<String>();
        for (TableProcedure procedure : procedures) {
            names.add(procedure.getSchema() + ":" + procedure.getName());
        }
        return names;
    }

    /**
     * Hands every call on to conn, and keeps each statement it creates in opened.
     */
    private static Connection recording(final Connection conn, final List<Statement> opened) {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class[]{Connection.class}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                Object result = method.invoke(conn, args);
                // This matches every kind of Statement, including prepared and callable ones.
                if (result instanceof Statement) {
                    opened.add((Statement) result);
                }
                return result;
            }
        });
    }

    private static int[] call(Connection conn, String query) throws SQLException {
        // Always the Oracle dialect, since the generic one throws for this key.
        Object[] result = new OracleDialect().execute(DialectRemoteProcedureCallKey.KEY, new DialectRemoteProcedureCallParameter(conn, query));
        assertTrue(result[0] instanceof Statement);
        ResultSet rs = (ResultSet) result[1];
        int[] values = new int[2];
        // Reads at most two rows: fewer rows leave zeros, and a third row would overflow the
        // array.
        for (int n = 0; rs.next(); n++) {
            values[n] = rs.getInt(1);
        }
        return values;
    }

    @Test
    public void oracleTurnsTriggersOffAndOnAndSyncsTheSequence() throws SQLException {
        VendorDatabase oracle = VendorDatabase.oracle("triggers", "scott");
        Connection conn = oracle.getConnection();
        Statement statement = conn.createStatement();
        // One row with id 100, plus a sequence; the quoted lower-case table name matches the Table
        // passed below.
        statement.execute("create table \"orders\"(\"id\" int); insert into \"orders\" values (100); create sequence ORDERS_SEQ");
        Dialect dialect = new OracleDialect();
        dialect.execute(DialectNotifyTriggerChangeKey.KEY, new DialectNotifyTriggerChangeParameter(conn, new Table("orders"), TriggerAction.DISABLE));
        assertEquals("disable", oracle.tableStates.get("orders"));
        dialect.execute(DialectNotifyTriggerChangeKey.KEY, new DialectNotifyTriggerChangeParameter(conn, new Table("orders"), TriggerAction.ENABLE));
        assertEquals("enable", oracle.tableStates.get("orders"));
        ResultSet rs = statement.executeQuery("select ORDERS_SEQ.nextval from dual");
        rs.next();
        // After ENABLE, the sequence must have moved past the existing id 100.
        assertTrue(rs.getLong(1) > 100);
        // The trigger changes must leave auto-commit on.
        assertTrue(conn.getAutoCommit());
    }

    @Test
    public void sqlServerTurnsIdentityInsertOnAndOff() throws SQLException {
        VendorDatabase sqlServer = VendorDatabase.sqlServer("identity");
        Connection conn = sqlServer.getConnection();
        Dialect dialect = new SQLSERVER2000Dialect();
        dialect.execute(DialectNotifyTriggerChangeKey.KEY, new DialectNotifyTriggerChangeParameter(conn, new Table("orders"), TriggerAction.DISABLE));
        // Here, disabling triggers means identity insert on and enabling means off; no table is
        // created, and only the recorded state is checked.
        assertEquals("on", sqlServer.tableStates.get("orders"));
        dialect.execute(DialectNotifyTriggerChangeKey.KEY, new DialectNotifyTriggerChangeParameter(conn, new Table("orders"), TriggerAction.ENABLE));
        assertEquals("off", sqlServer.tableStates.get("orders"));
    }

    @Test
    public void genericDialectListsProceduresThroughMetadata() throws SQLException {
        Connection conn = DriverManager.getConnection("jdbc:h2:mem:generic");
        // The alias names this class's rows method by its full class name.
        conn.createStatement().execute("create alias get_rows for \"" + getClass().getName() + ".rows\"");
        TableProcedure[] procedures = new Dialect().execute(DialectFetchProcedureKey.KEY, new DialectFetchProcedureParameter(conn, null, "PUBLIC", false));
        // H2 reports the alias upper-cased, in schema PUBLIC.
        assertEquals(new HashSet<String>(Arrays.asList("PUBLIC:GET_ROWS")), names(procedures));
        conn.close();
    }

    @Test
    public void oracleListsTheUsersOwnProcedures() throws SQLException {
        Connection conn = VendorDatabase.oracle("pkg", "scott").getConnection();
        conn.createStatement().execute("create alias get_rows for \"" + getClass().getName() + ".rows\";"
                + " insert into user_source values ('ALONE', 'PROCEDURE'), ('ALONE', 'PROCEDURE'), ('PKG', 'PACKAGE'), ('PKG', 'PACKAGE BODY')");
        Dialect dialect = new OracleDialect();
        TableProcedure[] own = dialect.execute(DialectFetchProcedureKey.KEY, new DialectFetchProcedureParameter(conn, null, "SCOTT", false));
        // Two entries from four inserted rows: duplicates collapse, which the name set alone could
        // not show.
        assertEquals(2, own.length);
        // A package's members are named package.member, so the alias appears as PKG.GET_ROWS.
        assertEquals(new HashSet<String>(Arrays.asList("SCOTT:ALONE", "SCOTT:PKG.GET_ROWS")), names(own));
        // A schema other than the connected user's lists nothing.
        assertEquals(0, dialect.execute(DialectFetchProcedureKey.KEY, new DialectFetchProcedureParameter(conn, null, "OTHER", false)).length);
        TableProcedure[] system = dialect.execute(DialectFetchProcedureKey.KEY, new DialectFetchProcedureParameter(conn, null, "SCOTT", true));
        // With oracleSysSpace true, standalone procedures drop out and only package members
        // remain.
        assertEquals(new HashSet<String>(Arrays.asList("SCOTT:PKG.GET_ROWS")), names(system));
    }

    @Test
    public void oracleCallsProceduresThatReturnRows() throws SQLException {
        Connection conn = VendorDatabase.oracle("calls", "scott").getConnection();
        conn.createStatement().execute("create alias get_rows for \"" + getClass().getName() + ".rows\";"
                + " create alias rows_query for \"" + getClass().getName() + ".rowsQuery\"");
        // Three forms are tried: a bare ? out parameter, a $[@cursor]$ marker in its place, and a
        // $[@VARCHAR]$ return marker whose alias returns SQL text.
        assertArrayEquals(new int[]{1, 2}, call(conn, "{call get_rows(?)}"));
        assertArrayEquals(new int[]{1, 2}, call(conn, "{call get_rows($[@cursor]$)}"));
        assertArrayEquals(new int[]{3, 4}, call(conn, "{$[@VARCHAR]$ = call rows_query()}"));
        try {
            // DialectRemoteProcedureCallKey's default answer throws for any dialect that has no
            // executor for it.
            new Dialect().execute(DialectRemoteProcedureCallKey.KEY, new DialectRemoteProcedureCallParameter(conn, "{call get_rows(?)}"));
            fail("the generic dialect calls no procedure");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void dialectsListSchemas() throws Exception {
        Connection h2 = DriverManager.getConnection("jdbc:h2:mem:schemas");
        List<String> expected = Arrays.asList("INFORMATION_SCHEMA", "PUBLIC");
        // List equality also checks order: INFORMATION_SCHEMA comes before PUBLIC.
        assertEquals(expected, Arrays.asList(new Dialect().execute(DialectSchemaKey.KEY, new DialectSchemaParameter(h2))));
        assertEquals(expected, Arrays.asList(new PhoenixDialect().execute(DialectSchemaKey.KEY, new DialectSchemaParameter(h2))));
        try {
            // The 2005 executor fails on H2 with an SQLException.
            new SQLSERVER2005Dialect().execute(DialectSchemaKey.KEY, new DialectSchemaParameter(h2));
            fail("a database without sys.schemas");
        } catch (SQLException expected2) {
        }
        h2.close();
        Connection sqlServer = VendorDatabase.sqlServer("schemas").getConnection();
        sqlServer.createStatement().execute("create schema sales");
        List<Statement> opened = new ArrayList<Statement>();
        String[] schemas = new SQLSERVER2005Dialect().execute(DialectSchemaKey.KEY, new DialectSchemaParameter(recording(sqlServer, opened)));
        // containsAll allows further schemas; the new schema comes back upper-cased, as SALES.
        assertTrue(Arrays.asList(schemas).containsAll(Arrays.asList("PUBLIC", "SALES", "SYS")));
        // Exactly one statement is opened through the proxied connection, and the executor has
        // closed it by the time it returns.
        assertEquals(1, opened.size());
        assertTrue(opened.get(0).isClosed());
    }
}
