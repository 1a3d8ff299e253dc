package com.we.core.db.base.update;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.UpdateProvider;

import com.we.core.db.provider.BaseUpdateProvider;

public interface UpdateByPrimaryKeyMapper<T> {
    @UpdateProvider(type = BaseUpdateProvider.class, method = "dynamicSQL")
    int updateByPrimaryKey(T record);

    /**
     * The records are bound under the name "list". Returns rows updated.
     */
    @UpdateProvider(type = BaseUpdateProvider.class, method = "dynamicSQL")
    int updateBatch(@Param(value = "list") List<T> record);
}
