/*
 * Holds one page of CompanyAnnouncement records together with the paging counters pageSize,
 * pageNumber, total and totalPages.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class CompanyAnnouncementFa {
    
    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    public List<CompanyAnnouncement> list;
    
    /**
     * Prints the nested list through each element's own toString.
     */
    @Override
    public String toString() {
        return "CompanyAnnouncementFa{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }

    /**
     * Stores the list reference as given, so later changes made by the caller to that list show up
     * here.
     */
    public CompanyAnnouncementFa(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<CompanyAnnouncement> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    public CompanyAnnouncementFa() {
    }
}
