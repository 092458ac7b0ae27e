/*
 * Holds one page of AttentionMyListInfo entries with paging counters, set by the full constructor
 * and printed by toString.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class AttentionMyList {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    /**
     * Null after the no-argument constructor until assigned.
     */
    public List<AttentionMyListInfo> list;

    public AttentionMyList(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<AttentionMyListInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    /**
     * Leaves every field null.
     */
    public AttentionMyList() {
    }

    @Override
    public String toString() {
        return "AttentionMyList{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }
}
