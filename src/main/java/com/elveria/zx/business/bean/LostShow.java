package com.elveria.zx.business.bean;

import java.util.List;

/**
 * Wraps one page of LostShowInfo entries with boxed paging counters that may be null; the values
 * are stored as given and never checked against the list's size.
 */
public class LostShow {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    public List<LostShowInfo> list;

    /**
     * Prints the counters and then the list, which prints each entry through its own toString.
     */
    @Override
    public String toString() {
        return "LostShow{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }

    public LostShow(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<LostShowInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    public LostShow() {
    }
}
