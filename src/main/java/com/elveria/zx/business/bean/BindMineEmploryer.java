/*
 * Holds one page of ApplyBindMineInfo records with paging counters, all set by the full
 * constructor and printed by toString.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class BindMineEmploryer {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    /**
     * Null after the no-argument constructor until assigned.
     */
    public List<ApplyBindMineInfo> list;

    public BindMineEmploryer(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<ApplyBindMineInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    /**
     * Leaves every field null.
     */
    public BindMineEmploryer() {
    }

    @Override
    public String toString() {
        return "BindMineEmploryer{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }
}
