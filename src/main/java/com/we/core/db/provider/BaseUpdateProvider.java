/*
 * Adds a single UPDATE that writes a whole list of records, bound as list, by primary key. Each
 * non-id updatable column gets a CASE over the key with one WHEN per record. A WHERE ... IN list
 * limits the statement to those keys, so the row count equals the number of matched records.
 */
package com.we.core.db.provider;

import org.apache.ibatis.mapping.MappedStatement;

import tk.mybatis.mapper.entity.EntityColumn;
import tk.mybatis.mapper.mapperhelper.EntityHelper;
import tk.mybatis.mapper.mapperhelper.MapperHelper;
import tk.mybatis.mapper.mapperhelper.SqlHelper;

/**
 * @description: 更新SQL提供者，增加按主键批量更新
 */
public class BaseUpdateProvider extends tk.mybatis.mapper.provider.base.BaseUpdateProvider {

    public BaseUpdateProvider(Class<?> mapperClass, MapperHelper mapperHelper) {
        super(mapperClass, mapperHelper);
    }

    /**
     * @description: 一条UPDATE按主键更新参数list中的全部记录，返回更新的条数
     */
    public String updateBatch(MappedStatement ms) {
        Class<?> entityClass = getEntityClass(ms);
        // The entity must declare a key column, and only the first one is used.
        EntityColumn pk = EntityHelper.getPKColumns(entityClass).iterator().next();
        StringBuilder sql = new StringBuilder(SqlHelper.updateTable(entityClass, tableName(entityClass)));
        sql.append("<set>");
        for (EntityColumn column : EntityHelper.getColumns(entityClass)) {
            if (!column.isId() && column.isUpdatable()) {
                // Records with ids 1 and 2 give name = CASE id WHEN 1 THEN 'x' WHEN 2 THEN 'b'
                // END. A null property writes NULL, and <set> removes the trailing comma.
                sql.append(column.getColumn()).append(" = CASE ").append(pk.getColumn())
                        .append("<foreach collection=\"list\" item=\"record\"> WHEN ")
                        .append(pk.getColumnHolder("record")).append(" THEN ")
                        .append(column.getColumnHolder("record")).append("</foreach> END,");
            }
        }
        // The CASE has no ELSE, so the IN filter is what keeps rows outside the list from being
        // set to NULL.
        sql.append("</set> WHERE ").append(pk.getColumn())
                .append(" IN <foreach collection=\"list\" item=\"record\" open=\"(\" separator=\",\" close=\")\">")
                .append(pk.getColumnHolder("record")).append("</foreach>");
        return sql.toString();
    }
}
