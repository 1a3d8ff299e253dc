/*
 * Overrides the record-based select, selectOne and selectCount SQL so all three share one where
 * clause from whereRecord, which treats 0 in a primitive number property as unset. select reads
 * the record under the name record and adds LIMIT/OFFSET from an optional second Page argument.
 * selectOne and selectCount read properties straight off the parameter.
 */
package com.we.core.db.provider;

import org.apache.ibatis.mapping.MappedStatement;

import tk.mybatis.mapper.entity.EntityColumn;
import tk.mybatis.mapper.mapperhelper.EntityHelper;
import tk.mybatis.mapper.mapperhelper.MapperHelper;
import tk.mybatis.mapper.mapperhelper.SqlHelper;

/**
 * @description: 查询SQL提供者，按记录查询时基本类型数字为0视为未设置
 */
public class BaseSelectProvider extends tk.mybatis.mapper.provider.base.BaseSelectProvider {

    public BaseSelectProvider(Class<?> mapperClass, MapperHelper mapperHelper) {
        super(mapperClass, mapperHelper);
    }

    /**
     * @description: 按记录条件查询，page不为null时分页
     */
    @Override
    public String select(MappedStatement ms) {
        // param2 is MyBatis's positional name for the second argument, the Page. Page(2, 3) gives
        // LIMIT 3 OFFSET 3, and a null page drops the clause.
        return selectByRecord(ms, "record") + SqlHelper.orderByDefault(getEntityClass(ms))
                + "<if test=\"param2 != null\"> LIMIT #{param2.pageSize} OFFSET #{param2.offset}</if>";
    }

    @Override
    public String selectOne(MappedStatement ms) {
        return selectByRecord(ms, null);
    }

    private String selectByRecord(MappedStatement ms, String entityName) {
        Class<?> entityClass = getEntityClass(ms);
        // Setting the entity class as the result type makes the returned rows map back to
        // entities.
        setResultType(ms, entityClass);
        return SqlHelper.selectAllColumns(entityClass)
                + SqlHelper.fromTable(entityClass, tableName(entityClass))
                + whereRecord(entityClass, entityName);
    }

    @Override
    public String selectCount(MappedStatement ms) {
        Class<?> entityClass = getEntityClass(ms);
        return SqlHelper.selectCount(entityClass)
                + SqlHelper.fromTable(entityClass, tableName(entityClass))
                + whereRecord(entityClass, null);
    }

    /**
     * @description: 记录属性生成的where条件：非null且基本类型数字不为0时作为条件，基本类型boolean总是作为条件
     *
     * @param entityClass 实体类型
     * @param entityName 参数中记录的名称，为null时属性直接取自参数
     */
    public static String whereRecord(Class<?> entityClass, String entityName) {
        String prefix = entityName == null ? "" : entityName + ".";
        // <where> drops the leading AND and emits nothing if no condition survives.
        StringBuilder sql = new StringBuilder("<where>");
        for (EntityColumn column : EntityHelper.getColumns(entityClass)) {
            Class<?> type = column.getJavaType();
            String condition = " AND " + column.getColumnEqualsHolder(entityName);
            // A primitive boolean has no unset value, so it is always compared; a new User
            // therefore matches only rows whose delete flag is false.
            if (type == boolean.class) {
                sql.append(condition);
            } else {
                String property = prefix + column.getProperty();
                // Primitives also skip 0, so a primitive column can never be filtered on 0; an
                // unset long id adds no condition. OGNL's and is used because && would need
                // escaping in XML.
                sql.append("<if test=\"").append(property).append(" != null")
                        .append(type.isPrimitive() ? " and " + property + " != 0" : "")
                        .append("\">").append(condition).append("</if>");
            }
        }
        return sql.append("</where>").toString();
    }
}
