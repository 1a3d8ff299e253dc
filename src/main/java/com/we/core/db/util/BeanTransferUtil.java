/*
 * Copies bean properties into new instances of a target class, for a single object or for each
 * element of a list, which needs the target to have an accessible no-arg constructor.
 */
package com.we.core.db.util;

import com.we.core.common.util.BeanUtil;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;

import java.util.List;

/**
 * 对象转换工具类
 *
 */
public class BeanTransferUtil {

	/**
	 * 根据反射，将源对象属性复制到指定类型的新对象
	 * @param source
	 * @param clazz
	 * @return
	 */
	public static <T> T toObject(Object source, Class<T> clazz) {
		// An empty source gives null, not an empty object; construction or copy failures are
		// rethrown unchecked.
		if(Util.isEmpty(source)){
			return null;
		}
		try {
			T newInstance = clazz.newInstance();
			BeanUtil.copyProperties(source, newInstance);
			return newInstance;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 根据反射，将源对象列表转换为指定类型的对象列表
	 * @param source
	 * @param clazz
	 * @return
	 */
	public static <T> List<T> toList(List<?> source, Class<T> clazz) {
		List<T> targetList = CollectionUtil.list();
		// An empty source gives a new empty list, never null.
		if(Util.isEmpty(source)){
			return targetList;
		}
		source.stream().forEach( e -> {
			targetList.add(toObject(e, clazz));
		});
		return targetList;
	}
}
