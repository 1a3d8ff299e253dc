/*
 * Renders the SQL of the mapped statement named by getSqlKey, binding the form's own properties as
 * a parameter map, through SqlOutputInterceptor.showSql.
 */
package com.we.core.db.form;

import com.we.core.common.util.BeanUtil;
import com.we.core.db.plugins.SqlOutputInterceptor;

import java.util.Map;

import org.apache.ibatis.session.Configuration;

public interface ISqlForm {

    String getSqlKey();

    
    default Map<String,Object> params(){
        return BeanUtil.obj2Map(this);
    }
    
    
    default String toSql(Configuration configuration) {
        return SqlOutputInterceptor.showSql(configuration,configuration.getMappedStatement(this.getSqlKey()).getBoundSql(this.params()));
    }

}
