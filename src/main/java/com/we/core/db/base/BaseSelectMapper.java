package com.we.core.db.base;

import com.we.core.db.base.select.ExistsWithPrimaryKeyMapper;
import com.we.core.db.base.select.SelectByPrimaryKeyMapper;
import com.we.core.db.base.select.SelectCountMapper;
import com.we.core.db.base.select.SelectMapper;
import com.we.core.db.base.select.SelectOneMapper;

/**
 * @description: 组合已有的mapper查询通用接口
 */
public interface BaseSelectMapper<T> extends SelectOneMapper<T>, SelectMapper<T>, SelectCountMapper<T>,
        SelectByPrimaryKeyMapper<T>, ExistsWithPrimaryKeyMapper<T> {

}
