/*
 * Holds one page of BroadcastInfo messages with paging counters, set by the full constructor and
 * printed by toString.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class Broadcast {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    /**
     * Null after the no-argument constructor until assigned.
     */
    public List<BroadcastInfo> list;

    public Broadcast(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<BroadcastInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    /**
     * Leaves every field null.
     */
    public Broadcast() {
    }

    @Override
    public String toString() {
        return "Broadcast{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }
}
