/*
 * Mapper method that lists entities matching a record, which is bound as "record", together with a
 * Page argument, via the project's BaseSelectProvider.
 */
package com.we.core.db.base.select;

import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.SelectProvider;

import com.we.core.db.provider.BaseSelectProvider;

public interface SelectMapper<T> {
    @SelectProvider(type = BaseSelectProvider.class, method = "dynamicSQL")
    List<T> select(@Param(value = "record") T record,Page page);
}
