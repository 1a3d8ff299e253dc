/*
 * Persistent user mapped to t_user, adding name and age columns to the inherited id and delete
 * flag. toString shows id, name and age, and tags deleted rows.
 */
package com.we.core.db.example;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Table;

@Table(name = "t_user")
public class User extends BaseEntity {

    @Column
    private String name;

    @Column
    private Integer age;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    @Override
    public String toString() {
        return "User[" + getId() + ", " + name + ", " + age + (isDelete() ? ", deleted" : "") + "]";
    }
}
