package com.we.core.common.util;

import java.util.Map;

import org.nutz.lang.Lang;
import org.springframework.beans.BeanUtils;

/**
 * 对象属性工具类
 *
 */
public class BeanUtil {

	/**
	 * 复制同名属性
	 * @param source 源对象
	 * @param target 目标对象
	 */
	public static void copyProperties(Object source, Object target) {
		BeanUtils.copyProperties(source, target);
	}

	/**
	 * 对象属性转换为Map
	 * @param obj
	 * @return
	 */
	public static Map<String, Object> obj2Map(Object obj) {
		return Lang.obj2map(obj);
	}
}
