/*
 * Mapper method that deletes rows matching a record's properties, with its SQL coming from the
 * project's own BaseDeleteProvider.
 */
package com.we.core.db.base.delete;

import org.apache.ibatis.annotations.DeleteProvider;

import com.we.core.db.provider.BaseDeleteProvider;

public interface DeleteMapper<T> {
	 @DeleteProvider(type = BaseDeleteProvider.class, method = "dynamicSQL")
	 int delete(T record);
}
