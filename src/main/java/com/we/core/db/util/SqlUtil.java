package com.we.core.db.util;

import com.we.core.common.util.ConvertUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.dao.SqlMapper;
import com.we.core.db.form.IEntityForm;
import com.we.core.db.form.ISqlForm;
import com.we.core.db.page.Page;
import com.we.core.db.plugins.SqlOutputInterceptor;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.ibatis.session.Configuration;

/**
 * Sql工具类
 *
 */
public class SqlUtil {

	/**
	 * sql语句获取数据
	 * @param sqlMapper
	 * @param sql sql语句
	 * @param page 分页
	 * @return
	 */
	public static List<Map<String, Object>> list(SqlMapper sqlMapper, String sql, Page page){
		validParam(sqlMapper, sql);
		return sqlMapper.selectList(sql, page);
	}

	/**
	 * sql语句获取数据
	 * @param sqlMapper
	 * @param sqlForm sqlForm表单
	 * @param page 分页
	 * @return
	 */
	public static List<Map<String, Object>> list(SqlMapper sqlMapper, ISqlForm sqlForm, Page page){
		ExceptionUtil.checkEmpty(sqlForm, "sqlForm不允许为空");
		return list(sqlMapper, sqlForm.toSql(sqlMapper.getConfiguration()), page);
	}

	/**
	 * sqlKey获取数据
	 * @param sqlMapper
	 * @param sqlKey sqlMapper的sqlKey
	 * @param params sql执行参数
	 * @param page 分页
	 * @return
	 */
	public static List<Map<String, Object>> list(SqlMapper sqlMapper, String sqlKey, Map<String, Object> params, Page page){
		ExceptionUtil.checkEmpty(sqlKey, "sqlKey不允许为空");
		return list(sqlMapper, getSql(sqlMapper.getConfiguration(), sqlKey, params), page);
	}

	/**
	 * sql语句获取数据
	 * @param sqlMapper
	 * @param sql sql语句
	 * @param page 分页
	 * @param clazz 返回实体类型
	 * @return
	 */
	public static <T> List<T> list(SqlMapper sqlMapper, String sql, Page page, Class<T> clazz){
		validParam(sqlMapper, sql, clazz);
		return sqlMapper.selectList(sql, page, clazz);
	}

	/**
	 * sql语句获取数据
	 * @param sqlMapper
	 * @param entityForm 实体表单
	 * @param page 分页
	 * @param clazz 返回实体类型
	 * @param <T>
	 * @return
	 */
	public static <T> List<T> list(SqlMapper sqlMapper, IEntityForm entityForm, Page page, Class<T> clazz){
		ExceptionUtil.checkEmpty(entityForm, "实体Form不允许为空");
		return list(sqlMapper, entityForm.toSql(clazz), page, clazz);
	}

	/**
	 * sql语句获取数据
	 * @param sqlMapper
	 * @param sqlForm sqlForm表单
	 * @param page 分页
	 * @param clazz 返回实体类型
	 * @return
	 */
	public static <T> List<T> list(SqlMapper sqlMapper, ISqlForm sqlForm, Page page, Class<T> clazz){
		ExceptionUtil.checkEmpty(sqlForm, "sqlForm不允许为空");
		return list(sqlMapper, sqlForm.toSql(sqlMapper.getConfiguration()), page, clazz);
	}

	/**
	 * sqlKey获取数据
	 * @param sqlMapper
	 * @param sqlKey sqlMapper的sqlKey
	 * @param params sql执行参数
	 * @param page 分页
	 * @param clazz 返回实体类型
	 * @param <T>
	 * @return
	 */
	public static <T> List<T> list(SqlMapper sqlMapper, String sqlKey, Map<String, Object> params, Page page, Class<T> clazz){
		return list(sqlMapper, getSql(sqlMapper, sqlKey, params), page, clazz);
	}

	/**
	 * sql语句获取数据
	 * @param sqlMapper
	 * @param sql sql语句
	 * @param clazz 返回实体类型
	 * @param <T>
	 * @return
	 */
	public static <T> T get(SqlMapper sqlMapper, String sql, Class<T> clazz){
		validParam(sqlMapper, sql, clazz);
		return sqlMapper.selectOne(sql, clazz);
	}

	/**
	 * sqlForm获取数据
	 * @param sqlMapper
	 * @param sqlForm sqlForm表单
	 * @param clazz 返回实体类型
	 * @param <T>
	 * @return
	 */
	public static <T> T get(SqlMapper sqlMapper, ISqlForm sqlForm, Class<T> clazz){
		ExceptionUtil.checkEmpty(sqlForm, "sqlForm不允许为空");
		return get(sqlMapper, sqlForm.toSql(sqlMapper.getConfiguration()), clazz);
	}

	/**
	 * sql语句获取数据
	 * @param sqlMapper
	 * @param sql sql语句
	 * @return
	 */
	public static Map<String, Object> get(SqlMapper sqlMapper, String sql){
		validParam(sqlMapper, sql);
		return sqlMapper.selectOne(sql);
	}

	/**
	 * sql语句获取数据
	 * @param sqlMapper
	 * @param sqlForm sqlForm表单
	 * @return
	 */
	public static Map<String, Object> get(SqlMapper sqlMapper, ISqlForm sqlForm){
		ExceptionUtil.checkEmpty(sqlForm, "sqlForm不允许为空");
		return get(sqlMapper, sqlForm.toSql(sqlMapper.getConfiguration()));
	}

	/**
	 * sqlKey获取数据
	 * @param sqlMapper
	 * @param sqlKey sqlMapper的sqlKey
	 * @param params sql执行参数
	 * @param clazz 返回实体类型
	 * @param <T>
	 * @return
	 */
	public static <T> T get(SqlMapper sqlMapper, String sqlKey, Map<String, Object> params, Class<T> clazz){
		return get(sqlMapper, getSql(sqlMapper, sqlKey, params), clazz);
	}

	/**
	 * sql语句获取数据
	 * @param sqlMapper
	 * @param sql sql语句
	 * @return
	 */
	public static int getInt(SqlMapper sqlMapper, String sql){
		return ConvertUtil.obj2int(getLong(sqlMapper, sql));
	}

	/**
	 * sqlKey获取数据
	 * @param sqlMapper
	 * @param sqlKey sqlKey
	 * @param params sql执行参数
	 * @return
	 */
	public static int getInt(SqlMapper sqlMapper, String sqlKey, Map<String, Object> params){
		return getInt(sqlMapper, getSql(sqlMapper, sqlKey, params));
	}

	/**
	 * sql语句获取数据
	 * @param sqlMapper
	 * @param sql sql语句
	 * @return
	 */
	public static long getLong(SqlMapper sqlMapper, String sql){
		validParam(sqlMapper, sql);
		Object result = getFirst(sqlMapper, sql);
		if(Util.isEmpty(result)){
			return -1L;
		}
		return ConvertUtil.obj2long(result);
	}

	/**
	 * sqlKey获取数据
	 * @param sqlMapper
	 * @param sqlKey sqlKey
	 * @param params sql执行参数
	 * @return
	 */
	public static long getLong(SqlMapper sqlMapper, String sqlKey, Map<String, Object> params){
		return getLong(sqlMapper, getSql(sqlMapper, sqlKey, params));
	}

	/**
	 * sql语句获取数据
	 * @param sqlMapper
	 * @param sql sql语句
	 * @return
	 */
	public static String getString(SqlMapper sqlMapper, String sql){
		validParam(sqlMapper, sql);
		Object result = getFirst(sqlMapper, sql);
		if(Util.isEmpty(result)){
			return "";
		}
		return ConvertUtil.obj2str(result);
	}

	/**
	 * sqlKey获取数据
	 * @param sqlMapper
	 * @param sqlKey sqlKey
	 * @param params sql执行参数
	 * @return
	 */
	public static String getString(SqlMapper sqlMapper, String sqlKey, Map<String, Object> params){
		return getString(sqlMapper, getSql(sqlMapper, sqlKey, params));
	}

	/**
	 * 获取sql语句
	 * @param sqlMapper
	 * @param sqlKey
	 * @param params sql执行参数
	 * @return
	 */
	public static String getSql(SqlMapper sqlMapper, String sqlKey, Map<String, Object> params){
		ExceptionUtil.checkEmpty(sqlMapper, "sqlMapper不允许为空");
		ExceptionUtil.checkEmpty(sqlKey, "sqlkey不允许为空");
		return getSql(sqlMapper.getConfiguration(), sqlKey , params);
	}

	private static String getSql(Configuration configuration, String sqlKey, Map<String, Object> params) {
		return SqlOutputInterceptor.showSql(configuration,
				configuration.getMappedStatement(sqlKey).getBoundSql(params));
	}

	private static Object getFirst(SqlMapper sqlMapper, String sql) {
		Map<String, Object> map = get(sqlMapper, sql);
		if(Util.isEmpty(map)){
			return null;
		}
		Optional<Object> first = map.entrySet().stream().map(e -> e.getValue()).findFirst();
		return first.orElse(null);
	}

	private static <T> void validParam(SqlMapper sqlMapper, String sql, Class<T> clazz) {
		validParam(sqlMapper, sql);
		ExceptionUtil.checkEmpty(clazz, "clazz不允许为空");
	}

	private static <T> void validParam(SqlMapper sqlMapper, String sql) {
		ExceptionUtil.checkEmpty(sqlMapper, "sqlMapper不允许为空");
		ExceptionUtil.checkEmpty(sql, "sql不允许为空");
	}

}
