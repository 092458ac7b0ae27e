/*
 * Wraps one page of MonitorDetailInfo entries with boxed paging counters that may be null and are
 * never checked against the list.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class MonitorDetail {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    public List<MonitorDetailInfo> list;

    public MonitorDetail() {
    }

    /**
     * Prints the counters and then the list, which shows each entry's fields through
     * MonitorDetailInfo's own toString.
     */
    @Override
    public String toString() {
        return "MonitorDetail{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }

    public MonitorDetail(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<MonitorDetailInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

}
