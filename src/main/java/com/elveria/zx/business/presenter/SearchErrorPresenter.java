/*
 * Loads company search-error records and their total count through CompanySearchApi, and stores
 * browsing and keyword history, reporting to a CompanySearchErrorCallback. loadSearchErrors tags
 * success and failure with the caller's searchType so one view can drive several lists.
 * loadSearchCount asks for company statistics with no parameters and reads only the count field of
 * the returned map. saveSearchError keeps the company name and yc_id of a chosen entry.
 * saveSearchKey keeps a typed keyword with its save time.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.view.CompanySearchErrorCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchErrorPresenter extends BasePresenter<CompanySearchErrorCallback> {
    private CompanySearchService companyModel;
    private SearchHistoryService historyModel;

    public SearchErrorPresenter() {
        companyModel = new CompanySearchApi();
        historyModel = new SearchHistoryApi();
    }


    /**
     * searchType is not added to params; it only labels which list the result or the loading reset
     * applies to.
     */
    public void loadSearchErrors(int searchType, HashMap<String, String> params) {
        companyModel.loadSearchErrors(params, new JsonCallback<BaseEntryBean<BaseListBean<CompanySearchError>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanySearchError>> response, int id) {
                if (getView() != null)
                    getView().onSearchErrorsLoaded(searchType,response.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanySearchError>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null)
                    getView().setSearchErrorLoading(searchType,false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null)
                    getView().setSearchErrorLoading(searchType,false);
            }
        });
    }

    public void saveSearchError(int searchType, CompanySearchError searchError) {
        if (searchType <= -1) {
            LogUtils.error("搜索历史为空或搜索类型是-1");
            return;
        }
        DBsearchCompany search = new DBsearchCompany();
        search.setSearchType(searchType);
        // The name comes from compName and the id from yc_id, which is stored in the gs_id column
        // as text.
        search.setCompanyName(searchError.compName);
        search.setGs_id(searchError.yc_id+"");
        companyModel.insertCompanySearch(search);
    }

    public void saveSearchKey(int searchType, String key) {
        // A negative type or a null or empty key is logged and skipped; nothing reaches the
        // history model.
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

    public void loadSearchCount() {
        // The statistics request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        companyModel.loadCompanyStats(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                if (getView() != null) {
                    // A non-null map is wrapped in a JSONObject so count can be read as an int,
                    // e.g. a map holding count=37 gives 37.
                    if (response.data != null && !response.data.equals("")){
                        JSONObject json = new JSONObject(response.data);
                        try {
                            // A missing or non-numeric count throws JSONException, which is
                            // printed, and the view receives no count.
                            getView().onSearchErrorCount(json.getInt("count"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Failures here only run the base JsonCallback handling; the view is not told.
            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
