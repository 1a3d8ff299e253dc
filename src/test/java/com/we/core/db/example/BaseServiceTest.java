/*
 * Exercises UserService against the example context: insert, fetch by id and by record, update,
 * delete, paged listing and mixed batch save. Each test starts from an empty t_user.
 */
package com.we.core.db.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.we.core.db.page.Page;

import java.util.Arrays;

import org.junit.Test;

public class BaseServiceTest extends ExampleContext {

    private final UserService service = CONTEXT.getBean(UserService.class);

    @Test
    public void addGetUpdateDelete() {
        User tom = service.add(user("Tom", 3));
        // add is expected to assign a positive id and stamp createTime on the returned user.
        assertTrue(tom.getId() > 0);
        assertNotNull(tom.getCreateTime());
        assertEquals("Tom", service.get(tom.getId()).getName());
        // A record with only a name finds the same row, because a null age and a zero id add no
        // condition.
        assertEquals(tom.getId(), service.get(user("Tom", null)).getId());

        tom.setAge(4);
        service.update(tom);
        assertEquals(Integer.valueOf(4), service.get(tom.getId()).getAge());
        assertEquals(1, service.delete(tom.getId()));
        assertNull(service.get(tom.getId()));

        User given = user("given", 1);
        given.setId(42);
        // A preset id is expected to be kept rather than replaced.
        assertEquals(42, service.add(given).getId());
    }

    @Test
    public void listWithAndWithoutPage() {
        for (String name : new String[] { "a", "b", "c" }) {
            service.add(user(name, 1));
        }
        assertEquals(3, service.list(user(null, 1), null).size());
        // Page 2 of size 2 skips two rows, so with a, b and c inserted the test expects c first.
        assertEquals("c", service.list(user(null, 1), new Page(2, 2)).get(0).getName());
    }

    @Test
    public void batchSaveInsertsNewAndUpdatesExisting() {
        User old = service.add(user("old", 1));
        old.setName("renamed");
        // One existing user and two new ones should count 3, and the total of 3 rows confirms the
        // existing row was updated, not duplicated.
        assertEquals(3, service.batchSave(Arrays.asList(old, user("new", 2), user("newer", 3))));
        assertEquals("renamed", service.get(old.getId()).getName());
        assertEquals(3, service.list(new User(), null).size());
    }
}
