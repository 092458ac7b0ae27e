/*
 * Wraps one page of RechargeCostInfo entries with boxed paging counters that may be null and are
 * never checked against the list.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class RechargeCost {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    public List<RechargeCostInfo> list;

    /**
     * Prints the counters and then the list, which prints each element through its own toString.
     */
    @Override
    public String toString() {
        return "RechargeCost{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }

    public RechargeCost(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<RechargeCostInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    public RechargeCost() {
    }
}
