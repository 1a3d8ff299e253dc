/*
 * Adds findByName to the User mapper; its statement id is the key SqlUtilTest queries by.
 */
package com.we.core.db.example;

import com.we.core.db.base.Mapper;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface UserMapper extends Mapper<User> {

    @Select("select * from t_user where name = #{name}")
    List<User> findByName(String name);
}
