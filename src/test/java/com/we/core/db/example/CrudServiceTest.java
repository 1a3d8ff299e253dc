/*
 * Exercises UserCrudService, whose save is expected to insert a user with no id and update one
 * that has an id, plus batch save and paged listing.
 */
package com.we.core.db.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.we.core.db.page.Page;

import java.util.Arrays;

import org.junit.Test;

public class CrudServiceTest extends ExampleContext {

    private final UserCrudService service = CONTEXT.getBean(UserCrudService.class);

    @Test
    public void saveInsertsThenUpdates() {
        User tom = service.save(user("Tom", 1));
        assertTrue(tom.getId() > 0);
        assertNotNull(tom.getCreateTime());
        tom.setAge(2);
        service.save(tom);
        assertEquals(Integer.valueOf(2), service.get(tom.getId()).getAge());
        // A single row after two saves shows that the second save updated the row in place.
        assertEquals(1, service.list(new User(), null).size());
        assertEquals(1, service.delete(tom.getId()));
        assertNull(service.get(tom.getId()));
    }

    @Test
    public void batchSaveAndPagedList() {
        User old = service.save(user("old", 1));
        old.setName("renamed");
        User added = user("added", 1);
        // A preset id of 7 with no matching row is still expected to end up stored, which gives
        // two rows with age 1.
        added.setId(7);
        service.batchSave(Arrays.asList(old, added));
        assertEquals("renamed", service.get(old.getId()).getName());
        assertEquals(2, service.list(user(null, 1), null).size());
        // Page 2 of size 1 skips one of the two rows, leaving one.
        assertEquals(1, service.list(user(null, 1), new Page(2, 1)).size());
    }
}
