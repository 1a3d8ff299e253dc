/*
 * Checks that ISqlForm.toSql looks up the form's statement key in a MyBatis Configuration and
 * returns its SQL with the form's getter values written in. It also checks that
 * ITransferEntity.toEntity copies same-named properties into a new entity. The mapper must be
 * registered in the configuration before toSql can find the key.
 */
package com.we.core.db.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.session.Configuration;
import org.junit.Test;

public class ISqlFormTest {

    public interface ItemMapper {
        @Select("select * from t_item\n  where name = #{name} and note = #{note} and create_time > #{since} and qty = #{qty}")
        Object find(Object form);
    }

    public static class ItemForm implements ISqlForm, ITransferEntity<Item> {
        /**
         * Holds a quote and a question mark: the quote is doubled and the ? stays literal text.
         */
        private String name = "O'Neil?";
        private String note;
        private Date since;
        private int qty = 3;

        @Override
        public String getSqlKey() {
            return ItemMapper.class.getName() + ".find";
        }

        public String getName() { return name; }
        public String getNote() { return note; }
        public Date getSince() { return since; }
        public int getQty() { return qty; }
    }

    public static class Item {
        private String name;
        private String note;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getNote() { return note; }
        public void setNote(String note) { this.note = note; }
    }

    @Test
    public void toSqlInlinesParameters() throws Exception {
        Configuration configuration = new Configuration();
        configuration.addMapper(ItemMapper.class);
        ItemForm form = new ItemForm();
        form.since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-02 03:04:05");
        // Whitespace is collapsed to single spaces, null becomes NULL, the Date is quoted with
        // milliseconds, and the int stays bare.
        assertEquals("select * from t_item where name = 'O''Neil?' and note = NULL"
                + " and create_time > '2024-01-02 03:04:05.000' and qty = 3", form.toSql(configuration));
    }

    @Test
    public void toEntityCopiesProperties() {
        // Item has no since or qty properties; name carries over and the null note stays null.
        Item item = new ItemForm().toEntity();
        assertEquals("O'Neil?", item.getName());
        assertNull(item.getNote());
    }
}
