/*
 * Runs raw SQL strings through MyBatis by registering each distinct string as a select statement
 * on the session's shared Configuration, then executing it by that id. Both select paths derive
 * the statement id from the SQL, the paging flag and the result class, register the statement on
 * first use and reuse it afterwards. Paged queries get LIMIT and OFFSET placeholders, which are
 * filled from the Page object passed as the parameter. Rows map to the given class, or to a
 * column-to-value LinkedHashMap for the untyped overloads.
 */
package com.we.core.db.dao;

import com.we.core.db.page.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.builder.StaticSqlSource;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.mapping.SqlSource;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;

/**
 * 执行原生sql语句，每条sql注册为一个MappedStatement
 *
 */
public class SqlMapper {

	private final SqlSession sqlSession;

	public SqlMapper(SqlSession sqlSession) {
		this.sqlSession = sqlSession;
	}

	public Configuration getConfiguration() {
		return sqlSession.getConfiguration();
	}

	/**
	 * 查询单条数据，无数据时返回null
	 * @param sql sql语句
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> selectOne(String sql) {
		return selectOne(sql, LinkedHashMap.class);
	}

	/**
	 * 查询单条数据，无数据时返回null
	 * @param sql sql语句
	 * @param clazz 返回实体类型
	 * @return
	 */
	public <T> T selectOne(String sql, Class<T> clazz) {
		// No parameter is passed, so the SQL must hold no placeholders; MyBatis's selectOne throws
		// if more than one row comes back.
		return sqlSession.selectOne(getStatementId(sql, null, clazz));
	}

	/**
	 * 查询数据，page为null时不分页
	 * @param sql sql语句
	 * @param page 分页
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<Map<String, Object>> selectList(String sql, Page page) {
		return (List) selectList(sql, page, LinkedHashMap.class);
	}

	/**
	 * 查询数据，page为null时不分页
	 * @param sql sql语句
	 * @param page 分页
	 * @param clazz 返回实体类型
	 * @return
	 */
	public <T> List<T> selectList(String sql, Page page, Class<T> clazz) {
		// The page itself is the parameter object: its pageSize and offset properties fill the two
		// appended placeholders, and a null page runs the plain statement.
		return sqlSession.selectList(getStatementId(sql, page, clazz), page);
	}

	/**
	 * 获取sql对应的MappedStatement id，不存在时注册
	 * @param sql sql语句
	 * @param page 分页
	 * @param clazz 返回实体类型
	 * @return
	 */
	private String getStatementId(String sql, Page page, Class<?> clazz) {
		Configuration configuration = getConfiguration();
		// The whole SQL text is part of the id, so each combination of string, paging flag and
		// result class registers its own statement; for example, paged and unpaged runs of one
		// query yield two ids.
		String id = SqlMapper.class.getName() + (page == null ? "" : ".page") + "." + clazz.getName() + "." + sql;
		// Locking the shared Configuration keeps the check and the registration together, because
		// MyBatis throws when a statement id that already exists is added again.
		synchronized (configuration) {
			if (configuration.hasStatement(id, false)) {
				return id;
			}
			SqlSource sqlSource;
			if (page == null) {
				sqlSource = new StaticSqlSource(configuration, sql);
			} else {
				// Order matters here: the first mapping fills LIMIT with pageSize and the second
				// fills OFFSET with offset.
				List<ParameterMapping> mappings = Arrays.asList(
						new ParameterMapping.Builder(configuration, "pageSize", int.class).build(),
						new ParameterMapping.Builder(configuration, "offset", int.class).build());
				sqlSource = new StaticSqlSource(configuration, sql + " LIMIT ? OFFSET ?", mappings);
			}
			// An inline result map with no explicit mappings leaves column-to-property mapping
			// onto clazz to MyBatis auto-mapping.
			ResultMap resultMap = new ResultMap.Builder(configuration, id + "-Inline", clazz,
					new ArrayList<>()).build();
			configuration.addMappedStatement(new MappedStatement.Builder(configuration, id, sqlSource,
					SqlCommandType.SELECT).resultMaps(Collections.singletonList(resultMap)).build());
		}
		return id;
	}
}
