/*
 * Builds delete-by-record SQL with the same where clause BaseSelectProvider uses, reading
 * properties straight off the parameter. A zero id or a null property adds no filter, while
 * primitive boolean columns always do.
 */
package com.we.core.db.provider;

import org.apache.ibatis.mapping.MappedStatement;

import tk.mybatis.mapper.mapperhelper.MapperHelper;
import tk.mybatis.mapper.mapperhelper.SqlHelper;

/**
 * @description: 删除SQL提供者，按记录删除的条件同BaseSelectProvider
 */
public class BaseDeleteProvider extends tk.mybatis.mapper.provider.base.BaseDeleteProvider {

    public BaseDeleteProvider(Class<?> mapperClass, MapperHelper mapperHelper) {
        super(mapperClass, mapperHelper);
    }

    @Override
    public String delete(MappedStatement ms) {
        Class<?> entityClass = getEntityClass(ms);
        return SqlHelper.deleteFromTable(entityClass, tableName(entityClass))
                + BaseSelectProvider.whereRecord(entityClass, null);
    }
}
