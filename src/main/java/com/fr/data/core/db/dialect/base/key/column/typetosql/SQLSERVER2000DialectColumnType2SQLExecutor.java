/*
 * Turns a JDBC java.sql.Types code and a size string from the parameter into a SQL Server 2000
 * column type declaration. Known codes map to fixed SQL Server names, and any other code falls
 * back to DialectUtils.getTypeName.
 */
package com.fr.data.core.db.dialect.base.key.column.typetosql;

import com.fr.data.core.db.dialect.Dialect;
import com.fr.data.core.db.dialect.util.DialectUtils;

import java.sql.Types;

public class SQLSERVER2000DialectColumnType2SQLExecutor extends AbstractDialectColumnType2SQLExecutor {
    @Override
    public String execute(DialectColumnType2SQLParameter dialectColumnType2SQLParameter, Dialect current) {
        int columnType = dialectColumnType2SQLParameter.getColumnType();
        // The size text is pasted into the parentheses as it stands. For example, VARCHAR with
        // "50" gives "varchar(50)", and a null size gives "varchar(null)" by Java string
        // concatenation.
        String columnSize = dialectColumnType2SQLParameter.getParameter();
        String returnValue;
        switch (columnType) {
            // BIT is stored as a one-character varchar rather than a numeric bit column.
            case Types.BIT:
                returnValue = "varchar(1)";
                break;
            case Types.TINYINT:
                returnValue = "smallint";
                break;
            // BIGINT has no native mapping here and shares NUMERIC's output, so BIGINT with "19"
            // gives "numeric(19)".
            case Types.BIGINT:
            case Types.NUMERIC:
                returnValue = "numeric(" + columnSize + ")";
                break;
            case Types.DECIMAL:
                returnValue = "decimal(" + columnSize + ")";
                break;
            case Types.INTEGER:
                returnValue = "int";
                break;
            case Types.CHAR:
                returnValue = "char(" + columnSize + ")";
                break;
            case Types.VARCHAR:
            // VARBINARY is declared as a character varchar of the same size, not as a binary type.
            case Types.VARBINARY:
                returnValue = "varchar(" + columnSize + ")";
                break;
            case Types.BINARY:
                returnValue = "binary(" + columnSize + ")";
                break;
            case Types.CLOB:
                returnValue = "text";
                break;
            case Types.LONGVARCHAR:
                returnValue = "ntext";
                break;
            case Types.LONGVARBINARY:
            case Types.BLOB:
                returnValue = "image";
                break;
            // All three temporal codes collapse to datetime, so DATE and TIME values are stored
            // with both date and time parts.
            case Types.DATE:
            case Types.TIMESTAMP:
            case Types.TIME:
                returnValue = "datetime";
                break;
            case Types.DOUBLE:
            case Types.REAL:
                returnValue = "float";
                break;
            // Unmapped codes such as SMALLINT or FLOAT take the generic name that DialectUtils
            // reports for the code.
            default:
                returnValue = DialectUtils.getTypeName(columnType);
        }
        return returnValue;
    }
}
