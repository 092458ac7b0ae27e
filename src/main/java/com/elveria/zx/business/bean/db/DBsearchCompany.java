/*
 * A LitePal model that keeps a search type, a company name and gs_id in private fields behind
 * getters and setters. It also implements Serializable, so a whole instance can be passed wherever
 * Java serialization is used.
 */
package com.elveria.zx.business.bean.db;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class DBsearchCompany extends DataSupport implements Serializable {
    private int searchType;
    private String companyName;
    /**
     * gs_id is a String here, unlike the int gs_id in other records, so the value must be
     * converted when copied between them.
     */
    private String gs_id;

    @Override
    public String toString() {
        // gs_id prints without quotes, unlike companyName.
        return "DBsearchCompany{" +
                "searchType=" + searchType +
                ", companyName='" + companyName + '\'' +
                ", gs_id=" + gs_id +

                '}';
    }


    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGs_id() {
        return gs_id;
    }

    public void setGs_id(String gs_id) {
        this.gs_id = gs_id;
    }

    /**
     * Stores the three arguments as given, with no checks or trimming.
     */
    public DBsearchCompany(int searchType, String companyName, String gs_id) {

        this.searchType = searchType;
        this.companyName = companyName;
        this.gs_id = gs_id;

    }

    public DBsearchCompany() {
    }
}
