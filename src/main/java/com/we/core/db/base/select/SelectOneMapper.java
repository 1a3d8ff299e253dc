/*
 * Mapper method that fetches a single entity matching a record through the project's
 * BaseSelectProvider.
 */
package com.we.core.db.base.select;

import org.apache.ibatis.annotations.SelectProvider;

import com.we.core.db.provider.BaseSelectProvider;

public interface SelectOneMapper<T> {

    @SelectProvider(type = BaseSelectProvider.class, method = "dynamicSQL")
    T selectOne(T record);
}
