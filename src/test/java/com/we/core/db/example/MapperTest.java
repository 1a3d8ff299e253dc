/*
 * Tests the custom mapper SQL directly: multi-row insert, CASE-based batch update, record matching
 * that ignores a zero id, and the always-applied delete flag.
 */
package com.we.core.db.example;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MapperTest extends ExampleContext {

    private final UserMapper mapper = CONTEXT.getBean(UserMapper.class);

    private List<User> insert(User... users) {
        // insertBatch writes ids as given, so ids 1, 2 and 3 are assigned up front and used by
        // selectByPrimaryKey below.
        long id = 1;
        for (User user : users) {
            user.setId(id++);
        }
        assertEquals(users.length, mapper.insertBatch(Arrays.asList(users)));
        return Arrays.asList(users);
    }

    @Test
    public void batchInsertAndUpdateCount() {
        List<User> users = insert(user("a", 1), user("b", 2), user("c", 3));
        users.get(0).setName("x");
        users.get(1).setAge(null);
        // Two records in the list give two updated rows. The null age is written as NULL, and row
        // 3 is outside the IN list.
        assertEquals(2, mapper.updateBatch(users.subList(0, 2)));
        assertEquals("x", mapper.selectByPrimaryKey(1L).getName());
        assertEquals(null, mapper.selectByPrimaryKey(2L).getAge());
        assertEquals("c", mapper.selectByPrimaryKey(3L).getName());
    }

    @Test
    public void recordWithUnsetIdMatchesByItsProperties() {
        insert(user("a", 1), user("b", 1), user("c", 2));
        // The unset id 0 adds no condition, so age = 1 matches rows a and b.
        assertEquals(2, mapper.selectCount(user(null, 1)));
        assertEquals(2, mapper.delete(user(null, 1)));
        // A blank record still compares the delete flag, so it matches the one remaining row.
        assertEquals(1, mapper.selectCount(new User()));
    }

    @Test
    public void deletedRowLeftOutByDefault() {
        User deleted = user("gone", 1);
        deleted.setDelete(true);
        insert(user("kept", 1), deleted);
        // The query record's delete flag is false and always compared, so the deleted row is left
        // out; querying with a true flag finds it.
        assertEquals(1, mapper.select(user(null, 1), null).size());
        assertEquals("gone", mapper.selectOne(deleted).getName());
    }
}
