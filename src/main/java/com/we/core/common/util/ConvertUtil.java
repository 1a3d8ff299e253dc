package com.we.core.common.util;

/**
 * 类型转换工具类
 *
 */
public class ConvertUtil {

	/**
	 * 转换为long
	 * @param obj
	 * @return
	 */
	public static long obj2long(Object obj) {
		if (obj instanceof Number) {
			return ((Number) obj).longValue();
		}
		return Long.parseLong(obj2str(obj).trim());
	}

	/**
	 * 转换为int
	 * @param obj
	 * @return
	 */
	public static int obj2int(Object obj) {
		if (obj instanceof Number) {
			return ((Number) obj).intValue();
		}
		return Integer.parseInt(obj2str(obj).trim());
	}

	/**
	 * 转换为字符串
	 * @param obj
	 * @return
	 */
	public static String obj2str(Object obj) {
		return String.valueOf(obj);
	}
}
