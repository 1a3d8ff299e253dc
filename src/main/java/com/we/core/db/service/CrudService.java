/*
 * Older service base over a CrudDao, read-only transactional by default, with its write methods
 * opening read-write transactions. save first looks the entity up by id: no row means insert, with
 * a fresh id from IIdGen when the id is 0 or below, and an existing row means update.
 */
package com.we.core.db.service;

import com.we.core.common.util.Util;
import com.we.core.db.dao.CrudDao;
import com.we.core.db.entity.BaseEntity;
import com.we.core.db.idgen.IIdGen;
import com.we.core.db.page.Page;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service层基类
 */
@Deprecated
@Transactional(readOnly = true)
public class CrudService<D extends CrudDao<T>, T extends BaseEntity> {

	/** 数据访问层 */
	@Autowired
	private D dao;

	/** ID生成器 */
	@Autowired
	private IIdGen idGen;

	/**
	 * 获取单条数据
	 * @param id
	 * @return
	 */
	public T get(long id) {
		return dao.get(id);
	}

	/**
	 * 数据保存，判断数据是否存在，根据存在与不存在进行插入或更新操作
	 * @param entity
	 * @return
	 */
	@Transactional(readOnly = false)
	public T save(T entity) {
		// Existence comes from reading the row, so a positive id that is not yet in the table is
		// inserted under that id rather than updated.
		boolean notExists = Util.isEmpty(get(entity.getId()));
		if (notExists) {
			if(entity.getId() <= 0){
				entity.setId(idGen.getId());
			}
			entity.preInsert();
			dao.add(entity);
		} else {
			entity.preUpdate();
			dao.update(entity);
		}
		return entity;
	}

	/**
	 * 根据ID删除数据
	 * @param id
	 * @return 影响数据库条数
	 */
	@Transactional(readOnly = false)
	public int delete(long id) {
		return dao.delete(id);
	}

	/**
	 * 批量保存，其中ID不存在作为插入操作，ID存在作为更新操作。
	 * @param list
	 */
	@Transactional(readOnly = false)
	public void batchSave(List<T> list) {
		dao.batchSave(list);
	}

	/**
	 * 条件查询数据和数据分页 其中page可为null，null情况下不进行分页。
	 * @param entity
	 * @param page
	 * @return
	 */
	public List<T> list(T entity, Page page) {
		return dao.list(entity, page);
	}
}
