package com.we.core.db.idgen;

/**
 * ID生成接口
 *
 */
public interface IIdGen {

	/**
	 * ID生成
	 * @return
	 */
	long getId();

}
