/*
 * Runs a keyword company search through the version-two search service and stores picked companies
 * as history through a separate company-search service. searchCompanies hands the params to the
 * network call and tags each view callback with the caller's searchType, so one view can track
 * several result lists. Every callback checks getView() first, so a response that arrives after
 * the view is gone is dropped.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.CompanySearchV2Api;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchResultService;
import com.elveria.zx.business.view.SearchResultListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 企业搜索(关键字)
 */

public class CompanyResultPresenter extends BasePresenter<SearchResultListCallback> {
    private SearchResultService searchModel = new CompanySearchV2Api();
    private CompanySearchService historyModel = new CompanySearchApi();

    public void searchCompanies(final int searchType, HashMap<String, String> params) {
        searchModel.search(params, new JsonCallback<BaseEntryBean<BaseListBean<SearchResult>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<SearchResult>> entry, int id) {
                if (getView() != null) {
                    // The total is reported before the list itself, so the view has the count when
                    // the rows arrive.
                    getView().onSearchResultCount(entry.data.total);
                    getView().onSearchResultsLoaded(searchType, entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<SearchResult>> entry, int id) {
                // Base handling runs first, then the view's loading state for this searchType is
                // cleared and no data is passed.
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    getView().setSearchLoading(searchType, false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setSearchLoading(searchType, false);
                }
            }
        });
    }

    public void saveCompanyHistory(int searchType, SearchResult qianShui) {
        // Any type of 0 or above is stored; for example 3 saves the company, while -1 only logs.
        if (searchType > -1) {
            DBsearchCompany history = new DBsearchCompany();
            history.setSearchType(searchType);
            history.setCompanyName(qianShui.compName);
            // Concatenating with an empty string stores compId in its text form.
            history.setGs_id(qianShui.compId + "");
            historyModel.insertCompanySearch(history);
        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }

}
