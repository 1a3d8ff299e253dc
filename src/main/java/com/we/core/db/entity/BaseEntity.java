/*
 * Base for persisted entities: a primitive long id, creation and update timestamps, and a
 * soft-delete flag mapped to is_delete. preInsert stamps both timestamps with one instant, so a
 * new row has equal createTime and updateTime; preUpdate moves only updateTime. The id stays 0
 * until it is set, and record-based where clauses treat 0 as unset. The primitive delete flag is
 * always compared, so record queries match only rows whose flag is the same.
 */
package com.we.core.db.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;

/**
 * @description: 实体基类
 */
public class BaseEntity {

    /** 主键，小于等于0表示新数据 */
    @Id
    private long id;

    /** 创建时间 */
    @Column
    private Date createTime;

    /** 修改时间 */
    @Column
    private Date updateTime;

    /** 是否删除 */
    @Column(name = "is_delete")
    private boolean delete;

    /**
     * @description: 插入前设置创建时间和修改时间
     */
    public void preInsert() {
        this.createTime = new Date();
        this.updateTime = this.createTime;
    }

    /**
     * @description: 更新前设置修改时间
     */
    public void preUpdate() {
        this.updateTime = new Date();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
