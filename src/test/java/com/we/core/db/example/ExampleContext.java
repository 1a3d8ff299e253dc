/*
 * Shared base for the example tests: one application context is built once, when the class loads,
 * and reused. Before each test, t_user is emptied.
 */
package com.we.core.db.example;

import javax.sql.DataSource;

import org.junit.Before;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 测试共用的示例上下文，每个测试前清空默认库的t_user
 */
public abstract class ExampleContext {

    protected static final AnnotationConfigApplicationContext CONTEXT =
            new AnnotationConfigApplicationContext(ExampleConfig.class);

    @Before
    public void clear() {
        // This runs through the routing data source with no key set, so only the default database
        // is cleared; tests that write to slave remove their own rows.
        new JdbcTemplate(CONTEXT.getBean(DataSource.class)).update("delete from t_user");
    }

    /**
     * age is an Integer, so null leaves it unset for record matching.
     */
    protected static User user(String name, Integer age) {
        User user = new User();
        user.setName(name);
        user.setAge(age);
        return user;
    }
}
