/*
 * Gives every CrudDao operation on User hand-written MyBatis SQL for t_user. list and count share
 * one dynamic where fragment built from whichever of name and age are non-null.
 */
package com.we.core.db.example;

import com.we.core.db.dao.CrudDao;
import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface UserDao extends CrudDao<User> {

    /**
     * The where element drops a leading and, so a probe with only age set yields where age = ?,
     * and with neither set there is no where clause at all.
     */
    String WHERE = "<where><if test='entity.name != null'>name = #{entity.name}</if>"
            + "<if test='entity.age != null'> and age = #{entity.age}</if></where>";

    @Override
    @Select("select * from t_user where id = #{id}")
    User get(long id);

    /**
     * param2 is the unnamed Page argument; with a null page no limit or offset is added.
     */
    @Override
    @Select("<script>select * from t_user" + WHERE
            + "<if test='param2 != null'> limit #{param2.pageSize} offset #{param2.offset}</if></script>")
    List<User> list(@Param("entity") User entity, Page page);

    @Override
    @Insert("insert into t_user (id, create_time, update_time, is_delete, name, age)"
            + " values (#{id}, #{createTime}, #{updateTime}, #{delete}, #{name}, #{age})")
    int add(User user);

    @Override
    @Update("update t_user set update_time = #{updateTime}, is_delete = #{delete}, name = #{name}, age = #{age}"
            + " where id = #{id}")
    int update(User user);

    @Override
    @Delete("delete from t_user where id = #{id}")
    int delete(long id);

    /**
     * The bind names the lone parameter entity so that the shared fragment's entity.name and
     * entity.age resolve.
     */
    @Override
    @Select("<script><bind name='entity' value='_parameter'/>select count(*) from t_user" + WHERE + "</script>")
    int count(User entity);

    /**
     * Merge keyed on id inserts new ids and overwrites existing rows in one statement.
     */
    @Override
    @Insert("<script>merge into t_user (id, create_time, update_time, is_delete, name, age) key (id) values"
            + "<foreach collection='list' item='u' separator=','>"
            + "(#{u.id}, #{u.createTime}, #{u.updateTime}, #{u.delete}, #{u.name}, #{u.age})</foreach></script>")
    void batchSave(List<User> list);
}
