/*
 * Asks the generic dialect and SQLSERVER2012Dialect the same questions over one in-memory H2
 * connection, each time passing a key's shared KEY and a parameter to Dialect.execute. A dialect
 * with no executor for a key gets the key's own default, so the two VARCHAR(20) lines can differ.
 * The last steps take a type handler from the SQL Server factory and round-trip a value through a
 * one-column table.
 */
import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.SQLSERVER2012Dialect;
import com.fr.data.core.db.dialect.base.key.column.typetosql.DialectColumnType2SQLKey;
import com.fr.data.core.db.dialect.base.key.column.typetosql.DialectColumnType2SQLParameter;
import com.fr.data.core.db.dialect.base.key.schema.DialectSchemaKey;
import com.fr.data.core.db.dialect.base.key.schema.DialectSchemaParameter;
import com.fr.data.core.db.dialect.base.key.sqltypehandler.DialectSQLTypeHandlerFactoryKey;
import com.fr.data.core.db.handler.AbstractSQLTypeHandler;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Arrays;

/**
 * Asks the generic dialect and the SQL Server 2012 one a few questions, on H2 in memory.
 */
public class DialectExample {
    public static void main(String[] args) throws Exception {
        Connection conn = DriverManager.getConnection("jdbc:h2:mem:example");
        Dialect generic = new Dialect();
        Dialect sqlServer = new SQLSERVER2012Dialect();

        // The generic Dialect registers no executors, so DialectSchemaKey's default answers.
        String[] schemas = generic.execute(DialectSchemaKey.KEY, new DialectSchemaParameter(conn));
        System.out.println("schemas: " + Arrays.toString(schemas));

        DialectColumnType2SQLParameter varchar20 = new DialectColumnType2SQLParameter(Types.VARCHAR, "20");
        // The default gives the lower-case JDBC name, "varchar", and ignores the size "20".
        System.out.println("VARCHAR(20), generic: " + generic.execute(DialectColumnType2SQLKey.KEY, varchar20));
        System.out.println("VARCHAR(20), SQL Server 2012: " + sqlServer.execute(DialectColumnType2SQLKey.KEY, varchar20));

        conn.createStatement().execute("create table t(v int)");
        // The factory key's parameter type is Void, so null is the only value to pass.
        AbstractSQLTypeHandler handler = sqlServer.execute(DialectSQLTypeHandlerFactoryKey.KEY, null).getTypeHandler(Types.INTEGER);
        PreparedStatement ps = conn.prepareStatement("insert into t values (?)");
        handler.setValue(ps, 1, "42", Types.INTEGER);
        ps.execute();
        ResultSet rs = conn.createStatement().executeQuery("select v from t");
        rs.next();
        System.out.println("\"42\" written to an INTEGER column reads back: " + handler.getValue(rs, 1, Types.INTEGER));
        conn.close();
    }
}
