/*
 * Paging input with 1-based page numbers. The offset is (pageNo - 1) * pageSize, so page 2 of size
 * 3 skips 3 rows.
 */
package com.we.core.db.page;

/**
 * 分页参数，页码从1开始
 *
 */
public class Page {

	/** 页码 */
	private int pageNo;

	/** 每页条数 */
	private int pageSize;

	public Page(int pageNo, int pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * 获取偏移量
	 * @return
	 */
	public int getOffset() {
		return (pageNo - 1) * pageSize;
	}
}
