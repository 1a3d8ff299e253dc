/*
 * Returns a new, empty, modifiable ArrayList whose element type the caller's context infers.
 */
package com.we.core.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 集合工具类
 *
 */
public class CollectionUtil {

	/**
	 * 创建可修改的空列表
	 * @return
	 */
	public static <T> List<T> list() {
		return new ArrayList<>();
	}
}
