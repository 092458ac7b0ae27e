/*
 * One page of TopCompanyInfo entries together with its paging numbers: page size, page number,
 * total and total pages.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class TopCompany {
    /**
     * All paging fields are Integer, so they stay null after the empty constructor.
     */
    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    public List<TopCompanyInfo> list;

    @Override
    public String toString() {
        // Appends list through the list's own toString. TopCompanyInfo has no toString override,
        // so each entry prints in Object's default class-and-hash form.
        return "TopCompany{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }


    public TopCompany(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<TopCompanyInfo> list) {

        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    public TopCompany() {
    }
}
