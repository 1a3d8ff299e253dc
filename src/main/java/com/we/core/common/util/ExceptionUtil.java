package com.we.core.common.util;

/**
 * 异常工具类
 *
 */
public class ExceptionUtil {

	/**
	 * 为空时抛出IllegalArgumentException
	 * @param value 校验值
	 * @param message 异常信息
	 */
	public static void checkEmpty(Object value, String message) {
		if (Util.isEmpty(value)) {
			throw new IllegalArgumentException(message);
		}
	}
}
