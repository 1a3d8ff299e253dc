/*
 * Exercises SqlUtil against three seeded t_user rows through one SqlMapper. Queries come from raw
 * SQL strings, from a mapped statement key with a parameter map, from ISqlForm objects that name
 * that key, and from an IEntityForm whose annotated fields become the where clause. Results come
 * back as column-keyed maps or User beans, paged by Page or unpaged with null, as a single row, or
 * as a scalar. The @Before seeding runs before every test, so the counts assume only Tom 30, Jerry
 * 40 and Spike 20 are present.
 */
package com.we.core.db.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.we.core.db.dao.SqlMapper;
import com.we.core.db.form.IEntityForm;
import com.we.core.db.form.ISqlForm;
import com.we.core.db.form.support.Condition;
import com.we.core.db.form.support.Condition.ConnectType;
import com.we.core.db.form.support.Condition.MatchType;
import com.we.core.db.page.Page;
import com.we.core.db.util.SqlUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class SqlUtilTest extends ExampleContext {

    /**
     * Statement id made of the interface name plus the method name, which resolves to
     * UserMapper.findByName and takes a name parameter.
     */
    private static final String KEY = UserMapper.class.getName() + ".findByName";

    private final SqlMapper sqlMapper = CONTEXT.getBean(SqlMapper.class);

    /**
     * Supplies the statement key through getSqlKey and the #{name} value through its getter.
     */
    public static class NameForm implements ISqlForm {
        private String name;

        public NameForm(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getSqlKey() {
            return KEY;
        }
    }

    /**
     * These conditions become name LIKE '%o%' OR age >= 40. Of the seeded rows, Tom matches by
     * name and Jerry by age, while Spike matches neither.
     */
    public static class UserForm implements IEntityForm {
        @Condition(match = MatchType.LIKE)
        private String name = "o";
        @Condition(match = MatchType.GE, connect = ConnectType.OR)
        private Integer age = 40;
    }

    @Before
    public void addUsers() {
        UserService service = CONTEXT.getBean(UserService.class);
        service.add(user("Tom", 30));
        service.add(user("Jerry", 40));
        service.add(user("Spike", 20));
    }

    @Test
    public void listBySqlAsMapsAndEntities() {
        String sql = "select name from t_user order by age";
        // Map keys are the upper-case column labels the database returns, hence NAME rather than
        // name.
        List<Map<String, Object>> maps = SqlUtil.list(sqlMapper, sql, null);
        assertEquals("Spike", maps.get(0).get("NAME"));
        assertEquals(3, maps.size());
        // Page(2, 1) is page two with one row per page. Ordered by age the rows are Spike, Tom,
        // Jerry, so the single row is Tom.
        assertEquals("Tom", SqlUtil.list(sqlMapper, sql, new Page(2, 1)).get(0).get("NAME"));
        assertEquals(3, SqlUtil.list(sqlMapper, "select * from t_user", null, User.class).size());
        User jerry = SqlUtil.list(sqlMapper, sql + " desc", new Page(1, 1), User.class).get(0);
        assertEquals("Jerry", jerry.getName());
        assertEquals("Jerry", CONTEXT.getBean(UserDtoService.class).list(sql + " desc", new Page(1, 2)).get(0).getName());
    }

    @Test
    public void listAndGetBySqlKeyAndForms() {
        Map<String, Object> params = Collections.singletonMap("name", "Tom");
        // The string parameter is inlined, single-quoted, into the SQL text.
        assertEquals("select * from t_user where name = 'Tom'", SqlUtil.getSql(sqlMapper, KEY, params));
        assertEquals(30, SqlUtil.list(sqlMapper, KEY, params, null).get(0).get("AGE"));
        assertEquals("Tom", SqlUtil.list(sqlMapper, KEY, params, null, User.class).get(0).getName());
        assertEquals("Tom", SqlUtil.get(sqlMapper, KEY, params, User.class).getName());
        assertEquals(40, SqlUtil.list(sqlMapper, new NameForm("Jerry"), null).get(0).get("AGE"));
        assertEquals(Integer.valueOf(40), SqlUtil.list(sqlMapper, new NameForm("Jerry"), null, User.class).get(0).getAge());
        assertEquals(20, SqlUtil.get(sqlMapper, new NameForm("Spike")).get("AGE"));
        assertEquals("Spike", SqlUtil.get(sqlMapper, new NameForm("Spike"), User.class).getName());
        // A single-row get with no match yields null rather than throwing.
        assertNull(SqlUtil.get(sqlMapper, new NameForm("nobody"), User.class));

        List<User> users = SqlUtil.list(sqlMapper, new UserForm(), null, User.class);
        assertEquals(2, users.size());
        assertTrue(users.stream().allMatch(u -> u.getName().contains("o") || u.getAge() >= 40));
    }

    @Test
    public void scalarsAndTheirDefaults() {
        assertEquals(3, SqlUtil.getInt(sqlMapper, "select count(*) from t_user"));
        Map<String, Object> params = Collections.singletonMap("name", "Jerry");
        assertEquals(SqlUtil.get(sqlMapper, KEY, params, User.class).getId(), SqlUtil.getLong(sqlMapper, KEY, params));
        // Only the first column of the first row is read, so age is ignored.
        assertEquals("Tom", SqlUtil.getString(sqlMapper, "select name, age from t_user where age = 30"));
        assertEquals("Tom", SqlUtil.get(sqlMapper, "select name from t_user where age = 30").get("NAME"));
        // With no rows, getInt falls back to -1 and getString to an empty string.
        assertEquals(-1, SqlUtil.getInt(sqlMapper, "select age from t_user where age > 99"));
        assertEquals("", SqlUtil.getString(sqlMapper, "select name from t_user where age > 99"));
    }

    @Test
    public void emptySqlOrKeyFails() {
        try {
            SqlUtil.list(sqlMapper, "", null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("sql不允许为空", e.getMessage());
        }
        try {
            SqlUtil.getSql(sqlMapper, null, null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("sqlkey不允许为空", e.getMessage());
        }
    }
}
