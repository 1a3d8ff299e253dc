/*
 * Mapper method that deletes one row by primary key, with its SQL built at runtime by tk.mybatis's
 * BaseDeleteProvider.
 */
package com.we.core.db.base.delete;

import org.apache.ibatis.annotations.DeleteProvider;

import tk.mybatis.mapper.provider.base.BaseDeleteProvider;

public interface DeleteByPrimaryKeyMapper<T> {

    @DeleteProvider(type = BaseDeleteProvider.class, method = "dynamicSQL")
    int deleteByPrimaryKey(Object key);
    
}
