/*
 * Runs a stored-procedure call on Oracle and hands back the statement and the result set it
 * produced, as a two-element array the caller must close. Text with '?' placeholders is prepared
 * as is, and every placeholder is registered as a cursor output. Text with $[type]$ markers is
 * rewritten by dealWithOracleProcedureStatement, which also writes into the one-element
 * resultParaIndex array to say which output holds the result. After execution that output is read
 * as a cursor, or, when it is not a result set, run as SQL text on a fresh statement.
 */
package com.fr.data.core.db.dialect.base.key.remoteprocedurecall;

import com.fr.data.core.DataCoreUtils;
import com.fr.data.core.db.dialect.Dialect;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;

/**
 * Oracle数据库方言Key
 */
public class OracleDialectRemoteProcedureCallExecutor extends AbstractDialectRemoteProcedureCallExecutor {

    /**
     * Oracle从数据库中执行查询语句
     *
     * @param connection  连接
     * @param query       语句
     * @param current     方言
     * @return Object[2]. [0],statement, [1],resultSet
     */
    @Override
    protected Object[] execute(Connection connection, String query, Dialect current) throws SQLException {
        Object[] returnValue = new Object[2];
        Statement currentStatement = null;
        ResultSet currentResultSet = null;
        CallableStatement callableStatement = null;
        //Oracle默认使用第一个'?'的输出参数来返回一个游标
        int[] resultParaIndex = new int[]{1};
        //query中存在?
        if (query.indexOf("?") != -1) {
            // The piece count minus one gives the number of placeholders: "{call p(?, ?)}" splits
            // into three pieces, so outputs 1 and 2 are registered as cursors and output 1 is
            // read.
            String[] sqlAskArray = query.split("\\?");
            int countOfAsk = sqlAskArray.length - 1;
            callableStatement = connection.prepareCall(query);
            currentStatement = callableStatement;
            for (int i = 1; i <= countOfAsk; i++) {
                callableStatement.registerOutParameter(i, oracle.jdbc.OracleTypes.CURSOR);
            }
        } else if (query.indexOf("$[") != -1) {
            callableStatement = dealWithOracleProcedureStatement(connection, query, resultParaIndex);
            currentStatement = callableStatement;
        }
        try {
            callableStatement.execute();
            if (callableStatement instanceof OracleCallableStatement) {
                // The Oracle driver statement yields the cursor directly from the chosen output
                // index.
                currentResultSet = ((OracleCallableStatement) callableStatement).getCursor(resultParaIndex[0]);
            } else {
                Object obj = callableStatement.getObject(resultParaIndex[0]);
                if (obj instanceof ResultSet) {
                    currentResultSet = (ResultSet) obj;
                } else {
                    // An output that is not a result set is taken as SQL text and run on a new
                    // statement. The callable one is closed, and the new statement replaces it in
                    // the returned pair.
                    String sqlString = obj.toString();
                    callableStatement.close();
                    currentStatement = connection.createStatement();
                    currentResultSet = currentStatement.executeQuery(sqlString);
                }
            }
        } catch (SQLException e) {
            // The statement is closed before rethrowing, since on failure the caller gets no array
            // to close it from.
            currentStatement.close();
            throw e;
        }
        returnValue[0] = currentStatement;
        returnValue[1] = currentResultSet;
        return returnValue;
    }

    /**
     * 处理Oracle数据库的远程过程调用语句
     *
     * @param connection        数据库连接
     * @param query             远程过程调用语句
     * @param resultParaIndex   记录返回值的索引
     * @return 已注册输出参数的远程过程调用Statement
     */
    private static CallableStatement dealWithOracleProcedureStatement(Connection connection, String query, int[] resultParaIndex) throws SQLException {
        // Maps output index to Oracle type code while scanning. Registration waits until after
        // prepareCall, which needs the fully rewritten text.
        Map outParameterMap = new HashMap();
        int outParameterCount = 1;
        //$位置
        int startIndex = 0;
        boolean findResultOut = false;

        StringBuffer newQueryBuf = new StringBuffer();
        while (true) {
            int tempIndex = startIndex;
            startIndex = query.indexOf("$[", tempIndex);
            if (startIndex < 0) {
                newQueryBuf.append(query.substring(tempIndex));
                break;
            }
            newQueryBuf.append(query.substring(tempIndex, startIndex));
            //$的结束位置
            int endIndex = query.indexOf("]$", startIndex + 2);
            // With no closing "]$", indexOf gives -1, so the loop stops and text from this marker
            // onward is not copied into the new query.
            if (endIndex <= startIndex) {
                break;
            }
            String outParamType = query.substring(startIndex + 2, endIndex);
            if (outParamType != null && outParamType.length() > 0) {
                //如果设置了@，则当做是返回值指定的输出参数
                if (outParamType.startsWith("@")) {
                    resultParaIndex[0] = outParameterCount;
                    outParamType = outParamType.substring(1);
                    findResultOut = true;
                }
                int oracleOutParaType = DataCoreUtils.calculateOracleType(outParamType);
                //未指定返回值时，第一个游标作为返回值
                if (oracleOutParaType == oracle.jdbc.OracleTypes.CURSOR && !findResultOut) {
                    resultParaIndex[0] = outParameterCount;
                    findResultOut = true;
                }
                outParameterMap.put(new Integer(outParameterCount), new Integer(oracleOutParaType));
                startIndex = endIndex + 2;
                newQueryBuf.append('?');
                outParameterCount++;
            } else {
                // An empty "$[]$" is dropped: no '?' is written and the output count does not
                // advance.
                startIndex = endIndex + 2;
            }
        }

        CallableStatement callableStatement = connection.prepareCall(newQueryBuf.toString());

        // The HashMap's iteration order does not matter, as each registration names its own index.
        for (Iterator iterator = outParameterMap.keySet().iterator(); iterator.hasNext(); ) {
            Integer key = (Integer) iterator.next();
            callableStatement.registerOutParameter(key.intValue(), ((Integer) outParameterMap.get(key)).intValue());
        }
        return callableStatement;
    }
}
