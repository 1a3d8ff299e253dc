/*
 * Runtime-retained field annotation that states how a form field becomes a query condition: a
 * match operator, EQ by default, and its link to the previous condition, AND by default.
 * MatchType.toString returns the SQL operator text (GE gives ">=", LIKE gives "like"), so the
 * value can be appended straight into SQL.
 */
package com.we.core.db.form.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: 查询条件注解，标注在Form字段上
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Condition {

    /**
     * @description: 匹配方式
     */
    MatchType match() default MatchType.EQ;

    /**
     * @description: 与前一条件的连接方式
     */
    ConnectType connect() default ConnectType.AND;

    /**
     * @description: 匹配方式，toString()为sql操作符
     */
    enum MatchType {
        EQ("="), NE("!="), GT(">"), GE(">="), LT("<"), LE("<="), LIKE("like");

        private final String operator;

        MatchType(String operator) {
            this.operator = operator;
        }

        @Override
        public String toString() {
            return operator;
        }
    }

    /**
     * @description: 连接方式
     */
    enum ConnectType {
        AND, OR
    }
}
