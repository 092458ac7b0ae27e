/*
 * Searches companies with one post to company/nearCompanyList2, reading a BaseListBean page of
 * SearchResult through the callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.SearchService;
import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class NearCompanyApi implements SearchService {

    /**
     * Uses postWithTimeout with 60 * 1000 = 60000 as the timeout value, twice the value
     * CompanyUserApi gives user/myCompanyInfo.
     */
    @Override
    public void searchCompanies(HashMap<String, String> body, JsonCallback<BaseEntryBean<BaseListBean<SearchResult>>> callback) {
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("company/nearCompanyList2"), body, callback, 60 * 1000L);
    }
}
