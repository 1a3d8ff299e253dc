package com.we.core.db.dao;

import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description: 基础Dao
 *
 */
@Deprecated
public interface CrudDao<T> {

	T get(long id);


	/**
	 * The entity is bound under "entity". The page is a second, unnamed argument.
	 */
	List<T> list(@Param("entity") T entity,Page page);

	/**
	 * @description: 新增
	 *
	 * @param t
	 * @return 新增成功的数量
	 */
	int add(T t);

	/**
	 * @description: 修改数据
	 *
	 * @param t
	 * @return 修改成功的数量
	 */
	int update(T t);

	/**
	 * @description: 根据id删除数据
	 *
	 * @param id
	 */
	int delete(long id);

	int count(T entity);

	void batchSave(List<T> list);

}
