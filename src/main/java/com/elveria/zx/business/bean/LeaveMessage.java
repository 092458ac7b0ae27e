/*
 * Wraps one page of LeaveMessageInfo items with its paging counters; the counters are boxed
 * Integers that can be null, and nothing checks them against the list.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class LeaveMessage {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    public List<LeaveMessageInfo> list;

    /**
     * Prints totalPages under the label pageTotals, and prints the list through each item's own
     * toString.
     */
    @Override
    public String toString() {
        return "LeaveMessage{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", pageTotals=" + totalPages +
                ", list=" + list +
                '}';
    }

    public LeaveMessage(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<LeaveMessageInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    public LeaveMessage() {
    }
}
