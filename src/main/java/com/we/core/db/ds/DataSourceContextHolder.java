/*
 * Keeps a data source key per thread. The key stays set until it is replaced, so callers reset it
 * to null afterwards.
 */
package com.we.core.db.ds;

/**
 * 当前线程的数据源key
 *
 */
public class DataSourceContextHolder {

	private static final ThreadLocal<String> CONTEXT = new ThreadLocal<>();

	public static String getDataSourceType() {
		return CONTEXT.get();
	}

	/**
	 * 设置数据源key，null时使用默认数据源
	 * @param dataSourceType
	 */
	public static void setDataSourceType(String dataSourceType) {
		CONTEXT.set(dataSourceType);
	}
}
