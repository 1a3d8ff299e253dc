/*
 * Plain id, name and age bean that UserDtoService returns in place of User; the example test reads
 * its name.
 */
package com.we.core.db.example;

public class UserDto {

    private long id;

    private String name;

    private Integer age;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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
}
