package com.elveria.zx.business.bean.db;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * One search word kept in the local database, by search type, with the time it was last searched.
 */
public class DBsearchHistory extends DataSupport implements Serializable {
    private int searchType;
    private String searchKey;
    private long searchTime;

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
