/*
 * Mapper method that loads one entity by its primary key through tk.mybatis's BaseSelectProvider.
 */
package com.we.core.db.base.select;

import org.apache.ibatis.annotations.SelectProvider;

import tk.mybatis.mapper.provider.base.BaseSelectProvider;

public interface SelectByPrimaryKeyMapper<T> {

    @SelectProvider(type = BaseSelectProvider.class, method = "dynamicSQL")
    T selectByPrimaryKey(Object key);
}
