/*
 * Builds a select statement for an entity class from a query form. createSelectSql lists the
 * entity's mapped columns and its table, resolveCondition turns the form's @Condition fields into
 * a nutz Cnd, and toSql joins the two. Each form field is matched to the entity field of the same
 * name, so the two classes must share field names. Form fields that are unset are dropped, and
 * rows are limited to is_delete = false unless the form sets a delete field.
 */
package com.we.core.db.form;

import com.we.core.common.util.StringUtil;
import com.we.core.common.util.Util;
import com.we.core.db.form.support.Condition;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import org.nutz.dao.Cnd;
import org.nutz.dao.util.cri.Exps;
import org.nutz.dao.util.cri.SqlExpression;
import org.nutz.lang.Mirror;

import tk.mybatis.mapper.code.Style;

public interface IEntityForm {

    default String toSql(Class<?> tClass) {
        StringBuilder sb = new StringBuilder();
        sb.append(createSelectSql(tClass));
        sb.append(resolveCondition(tClass));
        return sb.toString();
    }
    
    default String createSelectSql(Class<?> tClass) {
        StringBuffer sb = new StringBuffer();
        sb.append(" select ");
        Field[] fds = Mirror.me(tClass).getFields();
        // Fields without @Id or @Column map to an empty name and are left out of the column list.
        List<String> columns = Stream.of(fds).map(this::getColumnName).filter(e->!Util.isEmpty(e)).collect(Collectors.toList());
        Table table = tClass.getAnnotation(Table.class);
        // The entity class must carry @Table, and its name is used as is.
        sb.append(StringUtil.join(",", columns)).append(" from ").append(table.name());
        return sb.toString();
    }
    
    default String getColumnName(Mirror<?> entity,String fieldName) {
        Field fd;
        try {
            fd = entity.getField(fieldName);
        } catch (NoSuchFieldException e) {
            return "";
        }
        return getColumnName(fd);
    }

    default String getColumnName(Field fd) {
        if(Util.isEmpty(fd)) {
            return "";
        }
        Id id = fd.getAnnotation(Id.class);
        if(!Util.isEmpty(id)) {
            // @Id fields always use the camel-hump conversion of the field name, so userId becomes
            // user_id, even if they also carry @Column.
            return  tk.mybatis.mapper.util.StringUtil.convertByStyle(fd.getName(), Style.camelhump);
        }
        Column c = fd.getAnnotation(Column.class);
        if(Util.isEmpty(c)) {
            return "";
        }
        // An @Column with an empty name falls back to the same conversion.
        return Util.isEmpty(c.name())?
                    tk.mybatis.mapper.util.StringUtil.convertByStyle(fd.getName(), Style.camelhump)
                    :c.name();
    }

    default Cnd resolveCondition(Class<?> tClass) {
        Cnd cnd = null;
        // Only fields declared directly on the form class are scanned; inherited fields are not.
        Field[] fds = this.getClass().getDeclaredFields();
        Mirror<?> entity = Mirror.me(tClass);
        boolean containDelete = false;
        for (Field fd : fds) {
            if(!fd.isAnnotationPresent(Condition.class)){
                continue;
            }
            if(isFieldEmpty(fd)){
                continue;
            }
            if(fd.getName().equals("delete")){
                containDelete = true;
            }
            Object value = Mirror.me(this).getValue(this, fd);
            Condition condition = fd.getAnnotation(Condition.class);
            Condition.MatchType mt = condition.match();
            Condition.ConnectType ct = condition.connect();
            SqlExpression sql = null;
            String name = getColumnName(entity, fd.getName());
            // A like match wraps the value on both sides, so abc becomes %abc%.
            if(mt.toString().equals("like")) {
                sql = Exps.create(name, mt.toString(), "%"+value+"%");
            }else {
                sql = Exps.create(name, mt.toString(), value);
            }
            // The first set field starts the clause, so its connect type is never used; each later
            // field is joined with its own AND or OR.
            if(cnd == null) {
                cnd = Cnd.where(sql); 
            }else {
                if(ct.name().equals("AND")){
                    cnd.and(sql);  
                }else {
                    cnd.or(sql);  
                }
            }
        }
        // When no condition is set, an empty Cnd is created so the delete filter below still has a
        // clause to attach to.
        if(Util.isEmpty(cnd)) {
            cnd = Cnd.limit();
        }
        // 未指定删除条件时默认只查未删除的数据
        if(!containDelete){
            cnd.and("is_delete", "=", false);
        }
        return cnd;
    }

    default boolean isFieldEmpty(Field fd) {
        Object value = Mirror.me(this).getValue(this, fd);
        if(value == null){
            return true;
        }
        // Primitive int and long fields count as unset only when negative, so -1 drops the field
        // but 0 is still filtered on. Wrapper types fall through to Util.isEmpty.
        if(fd.getType().getName().equals("int")){
            if((int)value< 0){
                return true;
            }
            return false;
        }
        if(fd.getType().getName().equals("long")){
            if((long)value < 0){
                return true;
            }
            return false;
        }
        return Util.isEmpty(value);
    }

}
