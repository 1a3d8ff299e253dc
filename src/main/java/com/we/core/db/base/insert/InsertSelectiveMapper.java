/*
 * Mapper method that inserts one record, with its SQL built at runtime by tk.mybatis's
 * BaseInsertProvider.
 */
package com.we.core.db.base.insert;

import org.apache.ibatis.annotations.InsertProvider;

import tk.mybatis.mapper.provider.base.BaseInsertProvider;

public interface InsertSelectiveMapper<T> {
    @InsertProvider(type = BaseInsertProvider.class, method = "dynamicSQL")
    int insertSelective(T record);
}
