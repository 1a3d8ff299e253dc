package com.we.core.db.base;

import com.we.core.db.base.insert.InsertMapper;
import com.we.core.db.base.insert.InsertSelectiveMapper;

/**
 * @description: 组合已有的mapper查询通用接口
 */
public interface BaseInsertMapper<T> extends InsertMapper<T>, InsertSelectiveMapper<T> {

}
