package com.we.core.db.base;

import com.we.core.db.base.delete.DeleteByPrimaryKeyMapper;
import com.we.core.db.base.delete.DeleteMapper;

/**
 * @description: 组合已有的mapper查询通用接口
 */
public interface BaseDeleteMapper<T> extends DeleteMapper<T>, DeleteByPrimaryKeyMapper<T> {

}
