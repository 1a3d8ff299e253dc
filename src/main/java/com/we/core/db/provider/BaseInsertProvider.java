/*
 * Adds a multi-row INSERT for records bound as list: the entity's column list, then a foreach that
 * emits one parenthesized row per record, joined by commas.
 */
package com.we.core.db.provider;

import org.apache.ibatis.mapping.MappedStatement;

import tk.mybatis.mapper.entity.EntityColumn;
import tk.mybatis.mapper.mapperhelper.EntityHelper;
import tk.mybatis.mapper.mapperhelper.MapperHelper;
import tk.mybatis.mapper.mapperhelper.SqlHelper;

/**
 * @description: 插入SQL提供者，增加批量插入
 */
public class BaseInsertProvider extends tk.mybatis.mapper.provider.base.BaseInsertProvider {

    public BaseInsertProvider(Class<?> mapperClass, MapperHelper mapperHelper) {
        super(mapperClass, mapperHelper);
    }

    /**
     * @description: 一条多行INSERT插入参数list中的全部记录
     */
    public String insertBatch(MappedStatement ms) {
        Class<?> entityClass = getEntityClass(ms);
        StringBuilder sql = new StringBuilder();
        sql.append(SqlHelper.insertIntoTable(entityClass, tableName(entityClass)));
        // With all three flags false, no column is dropped for being the id or for holding null,
        // so ids are inserted as supplied.
        sql.append(SqlHelper.insertColumns(entityClass, false, false, false));
        sql.append(" VALUES <foreach collection=\"list\" item=\"record\" separator=\",\">(");
        String separator = "";
        // Each row must line up with the column list, so it holds one record placeholder per
        // insertable column in column order; two records yield VALUES (...),(...).
        for (EntityColumn column : EntityHelper.getColumns(entityClass)) {
            if (column.isInsertable()) {
                sql.append(separator).append(column.getColumnHolder("record"));
                separator = ",";
            }
        }
        return sql.append(")</foreach>").toString();
    }
}
