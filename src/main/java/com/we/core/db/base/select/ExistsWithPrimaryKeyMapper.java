/*
 * Mapper method that reports whether a row with the given primary key exists, using tk.mybatis's
 * BaseSelectProvider.
 */
package com.we.core.db.base.select;

import org.apache.ibatis.annotations.SelectProvider;

import tk.mybatis.mapper.provider.base.BaseSelectProvider;

public interface ExistsWithPrimaryKeyMapper<T> {

    @SelectProvider(type = BaseSelectProvider.class, method = "dynamicSQL")
    boolean existsWithPrimaryKey(Object key);
}
