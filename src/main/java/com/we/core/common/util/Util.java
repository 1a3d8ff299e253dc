/*
 * Decides emptiness for any object by checking null, character sequences, collections, maps and
 * arrays, in that order. Anything else counts as not empty, numbers included.
 */
package com.we.core.common.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 通用工具类
 *
 */
public class Util {

	/**
	 * 判断对象是否为空：null、空字符串、空集合、空Map、空数组为空，数字永不为空
	 * @param obj
	 * @return
	 */
	public static boolean isEmpty(Object obj) {
		if (obj == null) {
			return true;
		}
		if (obj instanceof CharSequence) {
			return ((CharSequence) obj).length() == 0;
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		// Array.getLength also works on primitive arrays, so an empty int[] counts as empty.
		if (obj.getClass().isArray()) {
			return Array.getLength(obj) == 0;
		}
		return false;
	}
}
