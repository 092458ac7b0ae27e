/*
 * Holds one page of CredentialDetailInfo records together with the paging counters pageSize,
 * pageNumber, total and totalPages.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class CredentialDetail {

    public Integer pageSize;
    public Integer pageNumber;
    public Integer total;
    public Integer totalPages;
    public List<CredentialDetailInfo> list;

    /**
     * The output begins with CredentialDetailPresenter rather than this class name, so a log
     * search by class name will not match it.
     */
    @Override
    public String toString() {
        return "CredentialDetailPresenter{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }

    /**
     * Stores the list reference as given rather than copying it.
     */
    public CredentialDetail(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<CredentialDetailInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    public CredentialDetail() {
    }
}
