/*
 * Checks the select text that IEntityForm.toSql builds for an entity class. Columns come from the
 * entity's @Column fields, followed by the inherited ones. The where clause comes from the form's
 * @Condition fields in declaration order, each joined by its connect type. A soft-delete filter is
 * appended unless the form sets its own delete condition.
 */
package com.we.core.db.form;

import static org.junit.Assert.assertEquals;

import com.we.core.db.entity.BaseEntity;
import com.we.core.db.form.support.Condition;
import com.we.core.db.form.support.Condition.ConnectType;
import com.we.core.db.form.support.Condition.MatchType;

import javax.persistence.Column;
import javax.persistence.Table;

import org.junit.Test;

public class IEntityFormTest {

    @Table(name = "t_item")
    public static class Item extends BaseEntity {
        @Column
        private String itemName;
        @Column(name = "qty")
        private int count;
        private String ignored;
    }

    public static class ItemForm implements IEntityForm {
        @Condition(match = MatchType.LIKE)
        private String itemName;
        @Condition(match = MatchType.NE)
        private Integer count;
        /**
         * At -1 the primitive id and updateTime are skipped like null fields, while DeleteForm's
         * id of 0 is kept.
         */
        @Condition(match = MatchType.GT)
        private long id = -1;
        @Condition(match = MatchType.GE, connect = ConnectType.OR)
        private int updateTime = -1;
        private String notCondition = "x";
    }

    public static class DeleteForm implements IEntityForm {
        @Condition
        private Boolean delete = true;
        @Condition(match = MatchType.LT, connect = ConnectType.OR)
        private long id;
        @Condition(match = MatchType.LE)
        private String itemName = "b";
    }

    private static final String SELECT = " select item_name,qty,id,create_time,update_time,is_delete from t_item";

    @Test
    public void toSqlSkipsUnsetFieldsAndFiltersDeleted() {
        assertEquals(SELECT + " WHERE is_delete=false", new ItemForm().toSql(Item.class));
    }

    @Test
    public void toSqlJoinsEachMatchType() {
        ItemForm form = new ItemForm();
        form.itemName = "ab";
        form.count = 0;
        form.id = 0;
        form.updateTime = 5;
        assertEquals(SELECT + " WHERE item_name LIKE '%ab%' AND  NOT qty=0 AND id>0 OR update_time >= 5 AND is_delete=false",
                form.toSql(Item.class));
        assertEquals(SELECT + " WHERE is_delete=true OR id<0 AND item_name <= 'b'", new DeleteForm().toSql(Item.class));
    }
}
