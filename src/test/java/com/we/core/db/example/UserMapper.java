package com.we.core.db.example;

import com.we.core.db.base.Mapper;

public interface UserMapper extends Mapper<User> {

}
