/*
 * Searches companies through a string map of request fields. The callback type matches
 * CompanySearchService.searchResults, so handlers can be shared between them.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface SearchService {

    void searchCompanies(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<SearchResult>>> jsonCallback);
}
