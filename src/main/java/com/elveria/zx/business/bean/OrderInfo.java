/*
 * Wraps one page of MyOrderInfo entries with boxed paging counters that may be null and are never
 * checked against the list.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class OrderInfo {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    public List<MyOrderInfo> list;

    /**
     * Prints the counters and then the list, which shows every field of each order through
     * MyOrderInfo's toString.
     */
    @Override
    public String toString() {
        return "OrderInfo{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }

    public OrderInfo(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<MyOrderInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    public OrderInfo() {
    }
}
