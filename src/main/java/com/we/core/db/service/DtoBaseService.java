package com.we.core.db.service;

import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.ConvertUtil;
import com.we.core.common.util.Util;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.dao.SqlMapper;
import com.we.core.db.entity.BaseEntity;
import com.we.core.db.idgen.IIdGen;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.nutz.lang.Mirror;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Dto层服务基类。 对象根据反射进行对象的转换，Dao层添加，修改，保存时未进行乐观锁处理
 *
 * @param <D> DAO层
 * @param <T> entity实例
 * @param <U> Dto实例
 */
public class DtoBaseService<D extends BaseMapper<T>, T extends BaseEntity, U> {

	/** 数据访问层 */
	@Autowired
	private D dao;

	/** ID生成器 */
	@Autowired
	private IIdGen idGen;

	/** sqlMapper */
	@Autowired
	private SqlMapper sqlMapper;

	/**
	 * 根据ID获取实体,字段为：primaryKey
	 * @param id 主键
	 * @return
	 */
	public U get(long id) {
		T entity = dao.selectByPrimaryKey(id);
		return BeanTransferUtil.toObject(entity, getDtoClass());
	}

	/**
	 * 根据查询条件获取实体
	 * @param obj 实体对象
	 * @return
	 */
	public U get(Object obj) {
		T entity = dao.selectOne(BeanTransferUtil.toObject(obj, getEntityClass()));
		return BeanTransferUtil.toObject(entity, getDtoClass());
	}

	/**
	 * 数据插入
	 * @param obj 实体对象
	 * @return
	 */
	public U add(Object obj) {
		T entity = BeanTransferUtil.toObject(obj, getEntityClass());
		setId(entity);
		invokePreInsert(entity);
		dao.insert(entity);
		return BeanTransferUtil.toObject(entity, getDtoClass());
	}

	/**
	 * 根据主键更新数据
	 * @param obj 实体对象
	 * @return
	 */
	public int update(Object obj) {
		T entity = BeanTransferUtil.toObject(obj, getEntityClass());
		invokePreUpdate(entity);
		return dao.updateByPrimaryKey(entity);
	}

	/**
	 * 根据ID删除数据
	 * @param id 实体id。
	 * @return 影响数据库条数
	 */
	public int delete(long id) {
		return dao.deleteByPrimaryKey(id);
	}

	/**
	 * 批量删除，元素可为ID或带id字段的对象。
	 * @param list 待删除对象
	 * @return 影响数据库条数
	 */
	public int batchDelete(List<?> list) {
		List<Integer> deleteList = CollectionUtil.list();
		list.stream().forEach(e -> deleteList.add(dao.deleteByPrimaryKey(getId(e))));
		int totalCount = 0;
		for (Integer count : deleteList) {
			totalCount += count;
		}
		return totalCount;
	}

	/**
	 * 批量插入。
	 * @param list 转换对象
	 */
	public List<U> batchAdd(List list) {
		List<T> insertList = CollectionUtil.list();
		list.stream().forEach(e -> {
			T entity = BeanTransferUtil.toObject(e, getEntityClass());
			invokePreInsert(entity);
			setId(entity);
			insertList.add(entity);
		});

		dao.insertBatch(insertList);
		return BeanTransferUtil.toList(insertList, getDtoClass());
	}

	/**
	 * 条件查询数据和数据分页
	 * @param obj 实体对象
	 * @param page 分页
	 * @return
	 */
	public List<U> list(Object obj, Page page) {
		T entity = BeanTransferUtil.toObject(obj, getEntityClass());
		return BeanTransferUtil.toList(dao.select(entity, page), getDtoClass());
	}

	/**
	 * 条件查询全部数据，不分页
	 * @param obj 实体对象
	 * @return
	 */
	public List<U> listAll(Object obj) {
		return list(obj, null);
	}

	/**
	 * 执行sql语句,其中page可为null，null情况下不进行分页。
	 * @param sql 查询语句。
	 * @param page 分页
	 * @return
	 */
	public List<U> list(String sql, Page page) {
		return BeanTransferUtil.toList(sqlMapper.selectList(sql, page, getEntityClass()), getDtoClass());
	}

	/**
	 * 根据反射获取对象ID
	 * @param object 实体对象
	 * @return
	 */
	private long getId(Object object) {
		if (object instanceof Long) {
			return ConvertUtil.obj2long(object);
		}
		Mirror<Object> me = Mirror.me(object);
		String idKey = "id";
		if (!Util.isEmpty(me.getValue(object, idKey))) {
			return ConvertUtil.obj2long(me.getValue(object, idKey));
		}
		return -1;
	}

	/**
	 * 根据反射设置对象ID
	 * @param entity 实体对象
	 */
	private void setId(T entity) {
		Mirror<T> me = Mirror.me(entity);
		String idKey = "id";
		if (getId(entity) <= 0) {
			me.setValue(entity, idKey, idGen.getId());
		}
		invokePreInsert(entity);
	}

	/**
	 * 根据反射调用对象的preInsert函数
	 * @param entity 实体对象
	 */
	private void invokePreInsert(Object entity) {
		try {
			Mirror.me(entity).invoke(entity, "preInsert");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 根据反射调用对象的preUpdate函数
	 * @param entity 实体对象
	 */
	private void invokePreUpdate(T entity) {
		try {
			Mirror.me(entity).invoke(entity, "preUpdate");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 根据反射解析DTO实例泛型
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Class<U> getDtoClass(){
		Type genType = getClass().getGenericSuperclass();
		Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
		return (Class<U>)params[2];
	}

	/**
	 * 根据反射解析实体实例泛型
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Class<T> getEntityClass(){
		Type genType = getClass().getGenericSuperclass();
		Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
		return (Class<T>)params[1];
	}

}
