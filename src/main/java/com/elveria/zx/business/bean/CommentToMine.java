/*
 * Holds one page of comment records: the paging counters pageSize, pageNumber, total and
 * totalPages, plus the CommentToMineInfo entries for that page.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class CommentToMine {
    
    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    public List<CommentToMineInfo> list;
    
    /**
     * The text labels totalPages as pageTotals, so a log search for "totalPages" will not find
     * this value.
     */
    @Override
    public String toString() {
        return "CommentToMine{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", pageTotals=" + totalPages +
                ", list=" + list +
                '}';
    }

    /**
     * Keeps the given list reference as it is rather than copying it.
     */
    public CommentToMine(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<CommentToMineInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    public CommentToMine() {
    }
}
