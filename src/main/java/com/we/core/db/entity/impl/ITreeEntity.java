package com.we.core.db.entity.impl;

import java.util.List;

/**
 * @description: 树结构接口
 *
 * @param <T>
 */
public interface ITreeEntity<T> extends Comparable<T> {

    /**@description: 获取父级id
     *
     * @return
     */
    long getParentId();

    /**设置父节点id
     *
     * @param parentId
     */
    void setParentId(long parentId);

    /**@description: 获取父节点
     *
     * @return
     */
    T getParent();

    /**
     * @description: 设置父节点
     *
     * @param parent
     */
    void setParent(T parent);

    /**
     * @description: 获取自己id
     */
    long getId();

    /**
     * @description: 获取排序号
     * @return
     */
    int getOrderNum();

    /**
     * @description: 获取子结点
     * @return
     */
    List<T> getSubs();

    /**
     * @description: 新增子结点
     * @return
     */
    T addSub(T sub);

    /**
     * @description: 移除子结点
     * @param id
     * @return
     */
    T removeSub(Long id);

    /**
     * @description: 获取自己是否是头结点
     * @return
     */
    boolean isFirst();

    /**获取自己是否是尾巴结点
     * @description:
     * @return
     */
    boolean isLast();

    /**
     * 清除子节点
     */
    void clearSub();
}
