package com.we.core.db.base;

/**
 * @description: 组合已有的mapper查询通用接口
 */
public interface BaseMapper<T> extends BaseSelectMapper<T>, BaseInsertMapper<T>, BaseUpdateMapper<T>, BaseDeleteMapper<T> {

}
