/*
 * MyBatis plugin on Executor update and query that prints each statement's id and its SQL, with
 * parameter values inlined, before letting the call proceed unchanged. showSql collapses
 * whitespace, then walks the '?' placeholders from left to right. It pairs each placeholder with
 * the next parameter mapping and resolves that mapping's value, and toLiteral renders each value
 * as SQL text.
 */
package com.we.core.db.plugins;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * sql输出插件，执行前打印语句id和带参数值的sql
 *
 */
@Intercepts({
		@Signature(type = Executor.class, method = "update", args = { MappedStatement.class, Object.class }),
		@Signature(type = Executor.class, method = "query", args = { MappedStatement.class, Object.class,
				RowBounds.class, ResultHandler.class }) })
public class SqlOutputInterceptor implements Interceptor {

	@Override
	public Object intercept(Invocation invocation) throws Throwable {
		MappedStatement ms = (MappedStatement) invocation.getArgs()[0];
		// The BoundSql is built from the same parameter the executor received, so the printed
		// values are the ones about to run.
		BoundSql boundSql = ms.getBoundSql(invocation.getArgs()[1]);
		System.out.println(ms.getId() + " : " + showSql(ms.getConfiguration(), boundSql));
		return invocation.proceed();
	}

	/**
	 * 获取参数值已替换的sql
	 * @param configuration
	 * @param boundSql
	 * @return
	 */
	public static String showSql(Configuration configuration, BoundSql boundSql) {
		String sql = boundSql.getSql().replaceAll("\\s+", " ");
		Object parameterObject = boundSql.getParameterObject();
		List<ParameterMapping> mappings = boundSql.getParameterMappings();
		StringBuilder sb = new StringBuilder();
		int start = 0;
		for (ParameterMapping mapping : mappings) {
			int index = sql.indexOf('?', start);
			// Pairing stops once no '?' remains; the rest of the SQL is appended after the loop.
			if (index < 0) {
				break;
			}
			String name = mapping.getProperty();
			Object value;
			// Bindings generated by foreach exist only as additional parameters, so they are
			// checked first. A parameter with its own type handler, such as a Long key, is itself
			// the value: WHERE id = ? with 42L prints WHERE id = 42.
			if (boundSql.hasAdditionalParameter(name)) {
				value = boundSql.getAdditionalParameter(name);
			} else if (parameterObject == null
					|| configuration.getTypeHandlerRegistry().hasTypeHandler(parameterObject.getClass())) {
				value = parameterObject;
			} else {
				value = configuration.newMetaObject(parameterObject).getValue(name);
			}
			sb.append(sql, start, index).append(toLiteral(value));
			start = index + 1;
		}
		return sb.append(sql.substring(start)).toString();
	}

	/**
	 * 参数值转换为sql字面量
	 * @param value
	 * @return
	 */
	private static String toLiteral(Object value) {
		if (value == null) {
			return "NULL";
		}
		if (value instanceof Number || value instanceof Boolean) {
			return value.toString();
		}
		// Dates print with millisecond precision and other values use toString. Embedded single
		// quotes are doubled so the literal stays one string.
		String str = value instanceof Date ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(value)
				: value.toString();
		return "'" + str.replace("'", "''") + "'";
	}
}
