/*
 * Binds UserMapper and User to BaseService; the tests seed rows through its add method.
 */
package com.we.core.db.example;

import com.we.core.db.service.BaseService;

public class UserService extends BaseService<UserMapper, User> {

}
