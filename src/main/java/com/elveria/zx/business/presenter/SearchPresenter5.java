/*
 * Searches records of the QianShui type and keeps two kinds of history: typed keywords through the
 * history service and picked records through the company search service. searchCompanies and
 * loadSearchCount both go to the company search service. The first returns a page for the view,
 * and the second returns a total that is reported separately through onQianShuiCount. Failed
 * searches turn the view's loading state off, while a failed count request leaves the view
 * untouched. Every view call checks getView() first.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.view.QianShuiCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业搜索(欠税公告)
 */

public class SearchPresenter5 extends BasePresenter<QianShuiCallback> {
    private CompanySearchService companyModel = new CompanySearchApi();
    private SearchHistoryService historyModel = new SearchHistoryApi();

    public void searchCompanies(HashMap<String, String> params) {
        companyModel.loadQianShui(params, new JsonCallback<BaseEntryBean<BaseListBean<QianShui>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<QianShui>> entry, int id) {
                if (getView() != null) {
                    getView().onQianShuiLoaded(entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<QianShui>> entry, int id) {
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

    public void saveSearchHistory(int searchType, String searchKey) {
        // Same rule as KeywordSearchPresenter.saveSearchHistory: the type must be 0 or more and
        // the key must not be empty, or else the call is only logged.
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
    public void saveCompanyHistory(int searchType, QianShui qianShui) {
        // Only the type is checked here. The record's fields are copied as text, gs_name into the
        // company name and qsgg_id into the id field.
        if (searchType > -1) {
            DBsearchCompany history = new DBsearchCompany();
            history.setSearchType(searchType);
            history.setCompanyName(qianShui.gs_name + "");
            history.setGs_id(qianShui.qsgg_id + "");
            // Company picks are saved through companyModel, while keywords above go through
            // historyModel.
            companyModel.insertCompanySearch(history);
        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }
    public void loadSearchCount() {
        HashMap<String, String> params = new HashMap<>();

        companyModel.loadCompanyStats(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> entry, int id) {
                if (getView() != null && entry.data != null && !entry.data.equals("")) {

                    // the response map carries the total under "count"
                    JSONObject json = new JSONObject(entry.data);
                    int count = 0;
                    try {
                        // getInt throws JSONException when "count" is missing or not a number; the
                        // trace is then printed and the view is not told, so the initial 0 is
                        // never reported. For example, {"count": 12} reaches the view as 12.
                        count = json.getInt("count");
                        getView().onQianShuiCount(count);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> entry, int id) {
                // Count failures only get base handling; neither a loading state nor a count
                // reaches the view.
                super.onBusinessError(entry, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
