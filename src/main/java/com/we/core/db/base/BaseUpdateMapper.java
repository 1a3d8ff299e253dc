package com.we.core.db.base;

import com.we.core.db.base.update.UpdateByPrimaryKeyMapper;
import com.we.core.db.base.update.UpdateByPrimaryKeySelectiveMapper;

/**
 * @description: 组合已有的mapper查询通用接口
 */
public interface BaseUpdateMapper<T> extends UpdateByPrimaryKeyMapper<T>, UpdateByPrimaryKeySelectiveMapper<T> {

}
