package com.we.core.db.base.select;

import org.apache.ibatis.annotations.SelectProvider;

import tk.mybatis.mapper.provider.base.BaseSelectProvider;

public interface SelectCountMapper<T> {

    /**
     * Counts rows whose columns equal the record's non-null properties.
     */
    @SelectProvider(type = BaseSelectProvider.class, method = "dynamicSQL")
    int selectCount(T record);
}
