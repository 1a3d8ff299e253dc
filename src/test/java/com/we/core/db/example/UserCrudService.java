/*
 * Binds UserDao and User to CrudService, adding no members of its own.
 */
package com.we.core.db.example;

import com.we.core.db.service.CrudService;

public class UserCrudService extends CrudService<UserDao, User> {

}
