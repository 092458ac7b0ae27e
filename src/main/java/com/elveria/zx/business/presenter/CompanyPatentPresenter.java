/*
 * Fetches a company's patent list through CompanySearchApi, passes the result to a PatentCallback
 * view, and records search activity locally through two separate models. loadPatents forwards
 * caller-built query parameters unchanged. On success the whole list bean goes to the view; on
 * either failure path JsonCallback's own handling runs first and then the view's loading state is
 * switched off. saveSearchKey stores a typed keyword with a timestamp in search history.
 * saveSearchPatent stores the chosen patent's company name and id as a company search record.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.view.PatentCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyPatentPresenter extends BasePresenter<PatentCallback> {
    /**
     * Serves two roles: it runs the network patent query and it inserts company search records.
     */
    private CompanySearchService companyModel;
    /**
     * Keyword history model, used only by saveSearchKey.
     */
    private SearchHistoryService historyModel;

    public CompanyPatentPresenter() {
        companyModel = new CompanySearchApi();
        historyModel = new SearchHistoryApi();
    }


    public void loadPatents(HashMap<String, String> params) {
        companyModel.loadPatents(params, new JsonCallback<BaseEntryBean<BaseListBean<CompanyPatent>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanyPatent>> response, int id) {
                // The view may be gone when the response arrives, so every view call in these
                // callbacks is guarded by a null check.
                if (getView() != null)
                    getView().onPatentsLoaded(response.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanyPatent>> response, int id) {
                super.onBusinessError(response, id);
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

    public void saveSearchKey(int searchType, String key) {
        // A negative search type or a null or empty key is logged and nothing is stored; type 0 is
        // accepted.
        if (searchType <= -1 || TextUtils.isEmpty(key)) {
            LogUtils.error("SearchPresenter 搜索词为空或搜索类型是-1");
            return;
        }

        DBsearchHistory search = new DBsearchHistory();
        search.setSearchType(searchType);
        search.setSearchKey(key);
        search.setSearchTime(System.currentTimeMillis());
        historyModel.insertSearchHistory(search);
    }

    public void saveSearchPatent(int searchType, CompanyPatent patent) {
        // Only the search type is validated here; there is no typed text to check.
        if (searchType <= -1) {
            LogUtils.error("搜索历史为空或搜索类型是-1");
            return;
        }
        DBsearchCompany search = new DBsearchCompany();
        search.setSearchType(searchType);
        search.setCompanyName(patent.gs_name);
        // Concatenating with "" stores the id as text, e.g. 1024 becomes "1024".
        search.setGs_id(patent.gs_id+"");
        companyModel.insertCompanySearch(search);
    }

}
