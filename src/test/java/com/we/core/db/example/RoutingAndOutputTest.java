/*
 * Checks that the thread-local key routes statements to separate databases, and that the SQL
 * output plugin prints executed statements with their values inlined.
 */
package com.we.core.db.example;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.we.core.db.ds.DataSourceContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class RoutingAndOutputTest extends ExampleContext {

    private final UserService service = CONTEXT.getBean(UserService.class);

    @Test
    public void rowWrittenUnderOneKeyIsAbsentUnderTheOther() {
        User onSlave;
        try {
            DataSourceContextHolder.setDataSourceType("slave");
            onSlave = service.add(user("slave", 1));
            assertNotNull(service.get(onSlave.getId()));
        } finally {
            // Resetting in finally returns this thread to the default database even if an
            // assertion fails, so later tests are unaffected.
            DataSourceContextHolder.setDataSourceType(null);
        }
        assertNull(service.get(onSlave.getId()));
        User onMaster = service.add(user("master", 1));
        DataSourceContextHolder.setDataSourceType("slave");
        try {
            assertNull(service.get(onMaster.getId()));
            // The slave row must be removed here, because the per-test cleanup clears only the
            // default database.
            service.delete(onSlave.getId());
        } finally {
            DataSourceContextHolder.setDataSourceType(null);
        }
    }

    @Test
    public void executedStatementIsPrintedWithItsValues() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures System.out with autoflush on, and restores it in finally.
        System.setOut(new PrintStream(printed, true));
        try {
            // No row with id 42 needs to exist, because the plugin prints before the query runs.
            service.get(42L);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains(UserMapper.class.getName() + ".selectByPrimaryKey : SELECT "));
        // The Long key has a type handler, so it is inlined bare, without quotes.
        assertTrue(printed.toString().contains("WHERE id = 42"));
    }
}
