/*
 * Holds one page of CompanyZhiZiInfo records together with the paging counters pageSize,
 * pageNumber, total and totalPages.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class CompanyZhiZi {

	public Integer pageSize;
	public Integer pageNumber;
	public Integer total;
	public Integer totalPages;
	public List<CompanyZhiZiInfo> list;
	
	@Override
	public String toString() {
		return "CompanyZhiZi{" +
				"pageSize=" + pageSize +
				", pageNumber=" + pageNumber +
				", total=" + total +
				", totalPages=" + totalPages +
				", list=" + list +
				'}';
	}

	/**
	 * Stores the given list reference without copying it, so the caller and this bean share one
	 * list.
	 */
	public CompanyZhiZi(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<CompanyZhiZiInfo> list) {
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
		this.total = total;
		this.totalPages = totalPages;
		this.list = list;
	}

	public CompanyZhiZi() {
	}
}
