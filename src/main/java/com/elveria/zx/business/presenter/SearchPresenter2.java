/*
 * Serves an invite-bids search screen: it forwards caller-built query parameters to a company
 * search model and reports results to an InviteBidsCallback view, and it records search history
 * and searched companies through two models. Loading passes response.data to onInviteBidsLoaded
 * and clears the loading state on either kind of failure; the two save methods build a database
 * bean and hand it to the matching model's insert call, skipping the write when the search type is
 * negative.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.bean.InviteBidsInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.view.InviteBidsCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class SearchPresenter2 extends BasePresenter<InviteBidsCallback> {
    private CompanySearchService companyModel = new CompanySearchApi();
    private SearchHistoryService historyModel = new SearchHistoryApi();


    /**
     * 加载招标线索列表
     * @param shapeParams
     */
    public void loadInviteBids(HashMap<String, String> shapeParams) {
        // The caller's map is passed through unchanged, so it supplies every query parameter.
        companyModel.loadBids(shapeParams, new JsonCallback<BaseEntryBean<BaseListBean<InviteBidsInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<InviteBidsInfo>> response, int id) {
                if (getView() != null)
                    getView().onInviteBidsLoaded(response.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<InviteBidsInfo>> response, int id) {
                super.onBusinessError(response, id);
                // Failures only turn the loading state off; no data or error reaches the view.
                if (getView() != null)
                    getView().setLoading(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null)
                    getView().setLoading(false);
            }
        });
    }


    /**
     * 将SearchHistorys保存到数据库中
     *
     * @param searchType
     * @param searchKey
     */
    public void saveSearchHistory(int searchType, String searchKey) {
        // A search is stored only for a type of 0 or more and a key that is neither null nor "";
        // e.g. type -1 or an empty key only logs a message.
        if (searchType > -1 && !TextUtils.isEmpty(searchKey)) {
            DBsearchHistory searchHistory = new DBsearchHistory();
            searchHistory.setSearchType(searchType);
            searchHistory.setSearchKey(searchKey);
            // The timestamp is taken at save time, in milliseconds since the epoch.
            searchHistory.setSearchTime(System.currentTimeMillis());
            historyModel.insertSearchHistory(searchHistory);
        } else {
            LogUtils.log("SearchPresenter 搜索词为空或搜索类型是-1");
        }

    }

    /**
     * 保存搜索过的公司
     *
     * @param searchType
     * @param history
     */
    public void saveSearchCompany(int searchType, InviteBidsInfo history) {
        // Only the type is checked; history must be non-null here since its fields are read.
        if (searchType > -1) {
            DBsearchCompany companySearch = new DBsearchCompany();
            companySearch.setSearchType(searchType);
            companySearch.setCompanyName(history.gs_name);
            // gs_id is stored as a string, so 42 becomes "42".
            companySearch.setGs_id("" + history.gs_id);
            companyModel.insertCompanySearch(companySearch);
        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }
}
