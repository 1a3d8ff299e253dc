package com.we.core.common.util;

import java.util.List;

/**
 * 字符串工具类
 *
 */
public class StringUtil {

	/**
	 * 用分隔符连接字符串列表
	 * @param separator 分隔符
	 * @param list 字符串列表
	 * @return
	 */
	public static String join(String separator, List<String> list) {
		return String.join(separator, list);
	}
}
