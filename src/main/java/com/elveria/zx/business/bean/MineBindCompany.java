/*
 * Wraps one page of MineBindCompanyInfo entries with boxed paging counters that may be null and
 * are never checked against the list.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class MineBindCompany {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    public List<MineBindCompanyInfo> list;

    /**
     * Prints the counters and then the list; MineBindCompanyInfo declares no toString, so each
     * entry prints as its class name and hash code.
     */
    @Override
    public String toString() {
        return "MineBindCompany{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }

    /**
     * Leaves every field null.
     */
    public MineBindCompany() {
    }

    public MineBindCompany(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<MineBindCompanyInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }
}
