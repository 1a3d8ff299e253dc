/*
 * Generic service over a BaseMapper DAO for entity T, with both collaborators injected by Spring.
 * Reads go straight to the mapper. add and batchSave give an entity whose id is 0 or below a fresh
 * id from IIdGen and call preInsert before writing, while update and the update branch of
 * batchSave call preUpdate first.
 */
package com.we.core.db.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.entity.BaseEntity;
import com.we.core.db.idgen.IIdGen;
import com.we.core.db.page.Page;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Service层基类。 相较于CrudService，本类稍微轻量级一点
 *
 * @param <D>
 * @param <T>
 */
public class BaseService<D extends BaseMapper<T>, T extends BaseEntity> {

	/** 数据访问层 */
	@Autowired
	private D dao;

	/** ID生成器 */
	@Autowired
	private IIdGen idGen;

	/**
	 * 根据ID获取实体
	 * @param id
	 * @return
	 */
	public T get(long id) {
		return dao.selectByPrimaryKey(id);
	}

	/**
	 * 根据查询条件获取实体
	 * @param entity
	 * @return
	 */
	public T get(T entity) {
		return dao.selectOne(entity);
	}

	/**
	 * 数据插入
	 * @param entity
	 * @return
	 */
	public T add(T entity) {
		// An id of 0 or below counts as unsaved; a positive id supplied by the caller is kept and
		// inserted as is.
		if (isNew(entity)) {
			entity.setId(idGen.getId());
		}
		// preInsert runs before the insert, so whatever it sets is part of the written row.
		entity.preInsert();
		dao.insert(entity);
		return entity;
	}

	/**
	 * 根据主键更新数据
	 * @param entity
	 * @return
	 */
	public T update(T entity) {
		entity.preUpdate();
		dao.updateByPrimaryKey(entity);
		return entity;
	}

	/**
	 * 判断是否为新增保存操作
	 * @param entity
	 * @return
	 */
	private boolean isNew(T entity) {
		return entity.getId() <= 0;
	}

	/**
	 * 根据ID删除数据
	 * @param id
	 * @return
	 */
	public int delete(long id) {
		return dao.deleteByPrimaryKey(id);
	}

	/**
	 * 批量保存，其中ID不存在作为插入操作，ID存在作为更新操作。
	 * @param list
	 * @return 影响数据库的条数
	 */
	public int batchSave(List<T> list) {
		List<T> insertList = CollectionUtil.list();
		List<T> updateList = CollectionUtil.list();
		// Each element is routed by isNew, so ids [0, 12, -1] give two inserts and one update.
		list.stream().forEach(e -> {
			if (isNew(e)) {
				e.setId(idGen.getId());
				e.preInsert();
				insertList.add(e);
			} else {
				e.preUpdate();
				updateList.add(e);
			}
		});
		int totalCount = 0;
		// An empty sublist skips its DAO call, so a list of only updates never calls insertBatch;
		// the result is the sum of the counts the two batch calls report.
		if (!Util.isEmpty(insertList)) {
			int insertCount = dao.insertBatch(insertList);
			totalCount += insertCount;
		}
		if (!Util.isEmpty(updateList)) {
			int updateCount = dao.updateBatch(updateList);
			totalCount += updateCount;
		}
		return totalCount;
	}

	/**
	 * 条件查询数据和数据分页 其中page可为null，null情况下不进行分页。
	 * @param entity
	 * @param page
	 * @return
	 */
	public List<T> list(T entity, Page page) {
		return dao.select(entity, page);
	}

	/**
	 * 根据泛型参数创建实体实例，失败时返回null
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public T newInstance(){
		// Reads T from the runtime class's direct generic superclass, so this works only when a
		// subclass gives concrete type arguments; index 1 is T because D comes first.
		Type genType = getClass().getGenericSuperclass();
		Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
		Class<T> entityClass = (Class<T>)params[1];
		try {
			return entityClass.newInstance();
		} catch (Exception e) {
			return null;
		}
	}
}
