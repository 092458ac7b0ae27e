/*
 * Implements SearchResultService with one search call. It posts to company/search through
 * postWithTimeout with 40000, the same path CompanySearchApi.searchResults posts to with plain
 * post, and the paged SearchResult list arrives through the callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.SearchResultService;
import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanySearchV2Api implements SearchResultService {
    @Override
    public void search(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<SearchResult>>> listener) {
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("company/search"), params, listener, Long.valueOf(40000L));
    }
}
