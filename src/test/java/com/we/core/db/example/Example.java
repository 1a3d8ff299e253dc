/*
 * Runnable walkthrough of UserService. It inserts three users, reads one by id and one by name,
 * lists a page, updates one, deletes one and lists the rest, printing each result. The context
 * closes when the try block ends.
 */
package com.we.core.db.example;

import com.we.core.db.page.Page;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 示例：通过UserService增删改查
 */
public class Example {

    public static void main(String[] args) {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ExampleConfig.class)) {
            UserService service = context.getBean(UserService.class);
            User first = null;
            for (String name : new String[] { "Tom", "Jerry", "Spike" }) {
                User user = new User();
                user.setName(name);
                // Ages come from name length: Tom gets 30 and Jerry gets 50.
                user.setAge(name.length() * 10);
                service.add(user);
                // Keeps the first user added; its id is later read from that same object after
                // add.
                first = first == null ? user : first;
            }
            System.out.println("by id: " + service.get(first.getId()));
            User query = new User();
            query.setName("Jerry");
            System.out.println("by name: " + service.get(query));
            System.out.println("page 1 of 2: " + service.list(new User(), new Page(1, 2)));
            first.setAge(31);
            service.update(first);
            System.out.println("updated: " + service.get(first.getId()));
            System.out.println("deleted: " + service.delete(first.getId()));
            System.out.println("all: " + service.list(new User(), null));
        }
    }
}
