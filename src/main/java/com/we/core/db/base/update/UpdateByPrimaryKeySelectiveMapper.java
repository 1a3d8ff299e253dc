package com.we.core.db.base.update;

import org.apache.ibatis.annotations.UpdateProvider;

import com.we.core.db.provider.BaseUpdateProvider;

public interface UpdateByPrimaryKeySelectiveMapper<T> {
    /**
     * Null properties are left out of the update.
     */
    @UpdateProvider(type = BaseUpdateProvider.class, method = "dynamicSQL")
    int updateByPrimaryKeySelective(T record);
}
