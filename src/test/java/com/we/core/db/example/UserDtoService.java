/*
 * Binds UserMapper, User and UserDto to DtoBaseService with no members of its own.
 */
package com.we.core.db.example;

import com.we.core.db.service.DtoBaseService;

public class UserDtoService extends DtoBaseService<UserMapper, User, UserDto> {

}
