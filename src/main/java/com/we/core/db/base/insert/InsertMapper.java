/*
 * Mapper methods that insert one record, or a whole list in one call; the list is bound under the
 * name "list" for the project's BaseInsertProvider.
 */
package com.we.core.db.base.insert;

import java.util.List;

import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Param;

import com.we.core.db.provider.BaseInsertProvider;

public interface InsertMapper<T> {
    @InsertProvider(type = BaseInsertProvider.class, method = "dynamicSQL")
    int insert(T record);

    @InsertProvider(type = BaseInsertProvider.class, method = "dynamicSQL")
	int insertBatch(@Param(value = "list") List<T> record);
}
