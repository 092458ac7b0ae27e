/*
 * Holds one page of AttentionListInfo entries with paging counters, all set by the full
 * constructor and printed by toString.
 */
package com.elveria.zx.business.bean;

import java.util.List;

/**
 * @packages com.elveria.zx.business.bean
 * @describe 我的关注列表
 */

public class AttentionList {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    /**
     * Named pageTotals, unlike totalPages in AttentionMyList, so name-based mapping must use this
     * key.
     */
    public Integer pageTotals;
    public List<AttentionListInfo> list;

    public AttentionList(Integer pageSize, Integer pageNumber, Integer total, Integer pageTotals, List<AttentionListInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.pageTotals = pageTotals;
        this.list = list;
    }

    /**
     * Leaves every field null.
     */
    public AttentionList() {
    }

    @Override
    public String toString() {
        return "AttentionList{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", pageTotals=" + pageTotals +
                ", list=" + list +
                '}';
    }
}
