package com.we.core.db.base.select;

import org.apache.ibatis.annotations.SelectProvider;

import com.we.core.db.provider.BaseSelectProvider;

public interface SelectCountMapper<T> {

    /**
     * Counts rows whose columns equal the record's set properties (non-null, a primitive number not 0).
     */
    @SelectProvider(type = BaseSelectProvider.class, method = "dynamicSQL")
    int selectCount(T record);
}
