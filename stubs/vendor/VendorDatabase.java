package vendor;

import oracle.jdbc.OracleTypes;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for an Oracle or a SQL Server server, which can't run here. It opens an in-memory H2
 * database in that vendor's mode and hands every call on to it, except what H2 lacks: the
 * statements that turn a table's triggers or identity insert off and on, whose state it keeps per
 * table, and an out parameter registered as OracleTypes.CURSOR, whose value is the call's rows.
 */
public class VendorDatabase {
    private static final Pattern TABLE_STATE = Pattern.compile(
            "alter table \"(.+)\" (disable|enable) all triggers|set identity_insert (\\S+) (on|off)", Pattern.CASE_INSENSITIVE);

    /**
     * Per table, the state the last such statement set: "disable", "enable", "on" or "off".
     */
    public final Map<String, String> tableStates = new HashMap<String, String>();

    private final Connection h2;

    private VendorDatabase(String url, String user, String... catalog) throws SQLException {
        h2 = DriverManager.getConnection(url, user, "");
        for (String statement : catalog) {
            h2.createStatement().execute(statement);
        }
    }

    /**
     * An Oracle server: the user's own schema, current, with its user_source (name, type) for a
     * caller to fill. Procedures of the database list under its name as their package.
     */
    public static VendorDatabase oracle(String database, String user) throws SQLException {
        return new VendorDatabase("jdbc:h2:mem:" + database + ";MODE=Oracle", user, "create schema " + user,
                "set schema " + user, "create table user_source(name varchar(128), type varchar(32))");
    }

    /**
     * A SQL Server server, with its catalog view sys.schemas (name).
     */
    public static VendorDatabase sqlServer(String database) throws SQLException {
        return new VendorDatabase("jdbc:h2:mem:" + database + ";MODE=MSSQLServer", "sa", "create schema sys",
                "create view sys.schemas as select schema_name as name from information_schema.schemata");
    }

    public Connection getConnection() {
        return (Connection) wrap(Connection.class, h2);
    }

    private Object wrap(Class type, Object target) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new Handler(target));
    }

    private class Handler implements InvocationHandler {
        private final Object target;
        private final Set<Object> cursors = new HashSet<Object>();

        Handler(Object target) {
            this.target = target;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            int count = args == null ? 0 : args.length;
            if (name.equals("execute") && count == 1) {
                Matcher matcher = TABLE_STATE.matcher(((String) args[0]).trim());
                if (matcher.matches()) {
                    int group = matcher.group(1) != null ? 1 : 3;
                    tableStates.put(matcher.group(group), matcher.group(group + 1).toLowerCase());
                    return Boolean.FALSE;
                }
            }
            if (name.equals("registerOutParameter") && count == 2 && args[1].equals(OracleTypes.CURSOR)) {
                cursors.add(args[0]);
            }
            if (name.equals("getObject") && count == 1 && cursors.contains(args[0])) {
                return ((Statement) target).getResultSet();
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (name.equals("createStatement")) {
                return wrap(Statement.class, result);
            }
            return name.equals("prepareCall") ? wrap(CallableStatement.class, result) : result;
        }
    }
}
