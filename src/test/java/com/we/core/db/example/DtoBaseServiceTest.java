/*
 * Exercises UserDtoService, the DTO-facing counterpart: single add, get, update and delete, then
 * batch add, full and paged listing, and batch delete by ids or by DTOs.
 */
package com.we.core.db.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.we.core.db.page.Page;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DtoBaseServiceTest extends ExampleContext {

    private final UserDtoService service = CONTEXT.getBean(UserDtoService.class);

    /**
     * Only the name is set, so age and id stay unset and add nothing to record matching.
     */
    private static UserDto dto(String name) {
        UserDto dto = new UserDto();
        dto.setName(name);
        return dto;
    }

    @Test
    public void addGetUpdateDelete() {
        UserDto tom = service.add(dto("Tom"));
        assertTrue(tom.getId() > 0);
        assertEquals("Tom", service.get(tom.getId()).getName());
        assertEquals(tom.getId(), service.get(dto("Tom")).getId());

        tom.setAge(7);
        // update is expected to report one changed row.
        assertEquals(1, service.update(tom));
        assertEquals(Integer.valueOf(7), service.get(tom.getId()).getAge());
        assertEquals(1, service.delete(tom.getId()));
        assertNull(service.get(tom.getId()));

        UserDto given = dto("given");
        given.setId(42);
        assertEquals(42, service.add(given).getId());
    }

    @Test
    public void batchAddListAndBatchDelete() {
        List<UserDto> added = service.batchAdd(Arrays.asList(dto("a"), dto("b"), dto("c"), dto("d")));
        assertEquals(4, service.listAll(new UserDto()).size());
        // Page 2 of size 3 over four rows skips three, leaving one.
        assertEquals(1, service.list(new UserDto(), new Page(2, 3)).size());
        assertEquals("c", service.listAll(dto("c")).get(0).getName());

        // batchDelete accepts either a list of ids or a list of DTOs. Each call here removes two
        // rows, which empties the table.
        assertEquals(2, service.batchDelete(Arrays.asList(added.get(0).getId(), added.get(1).getId())));
        assertEquals(2, service.batchDelete(added.subList(2, 4)));
        assertTrue(service.listAll(new UserDto()).isEmpty());
    }
}
