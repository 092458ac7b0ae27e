/*
 * Wraps one page of MonitorCompanyInfo entries with boxed paging counters that may be null and are
 * never checked against the list.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class MonitorCompany {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    public List<MonitorCompanyInfo> list;

    /**
     * Prints the counters and then the list; MonitorCompanyInfo declares no toString, so each
     * entry prints as its class name and hash code.
     */
    @Override
    public String toString() {
        return "MonitorCompany{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }

    public MonitorCompany(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<MonitorCompanyInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    public MonitorCompany() {
    }
}
