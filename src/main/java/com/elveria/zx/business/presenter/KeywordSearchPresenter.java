/*
 * Runs a keyword search for result pages and records the typed keywords as search history.
 * searchResults sends the params through the company search service and passes the returned page
 * to the attached view. If the request fails in either way, it switches the view's loading state
 * off instead. saveSearchHistory writes through a separate history service and does not depend on
 * a search having run. Every view call is guarded by getView(), so late responses after the view
 * detaches are ignored.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.view.SearchResultPageCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 关键字搜索
 */

public class KeywordSearchPresenter extends BasePresenter<SearchResultPageCallback> {
    private CompanySearchService searchModel = new CompanySearchApi();
    private SearchHistoryService historyModel = new SearchHistoryApi();

    public void searchResults(HashMap<String, String> params) {
        // Unlike the company-result search, no searchType tag is carried, so the view gets one
        // untagged page per response.
        searchModel.searchResults(params, new JsonCallback<BaseEntryBean<BaseListBean<SearchResult>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<SearchResult>> entry, int id) {
                if (getView() != null) {
                    getView().onSearchResultsLoaded(entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<SearchResult>> entry, int id) {
                // Business errors and transport errors end the same way: base handling, then
                // loading turned off with no page delivered.
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }

    /**
     * Same rule as SearchPresenter5.saveSearchHistory. The type must be 0 or more and the
     * key must be neither null nor empty. Entries are stamped with epoch milliseconds. Anything
     * else is only logged.
     */
    public void saveSearchHistory(int searchType, String searchKey) {
        // For example (2, "abc") is inserted, while (2, "") and (-1, "abc") only reach the log.
        if (searchType > -1 && !TextUtils.isEmpty(searchKey)) {
            DBsearchHistory searchHistory = new DBsearchHistory();
            searchHistory.setSearchType(searchType);
            searchHistory.setSearchKey(searchKey);
            searchHistory.setSearchTime(System.currentTimeMillis());
            historyModel.insertSearchHistory(searchHistory);
        } else {
            LogUtils.log("SearchPresenter 搜索词为空或搜索类型是-1");
        }
    }

}
