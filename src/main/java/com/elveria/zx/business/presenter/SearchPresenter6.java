/*
 * Loads CompanyShixbzxr records from an endpoint chosen by the caller, fetches a total count, and
 * saves keyword and record history, reporting to a ShixinCallback. loadCompanies passes both url
 * and params straight to loadShixinByKey, so a single presenter can serve several record kinds.
 * saveSearchCompany derives the stored name and id from the record, and the id rule depends on the
 * search type. loadSearchCount reads the count field from the statistics map and hands it to the
 * view.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.view.ShixinCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPresenter6 extends BasePresenter<ShixinCallback> {
    private CompanySearchService companyModel;
    private SearchHistoryService historyModel;

    public SearchPresenter6() {
        companyModel = new CompanySearchApi();
        historyModel = new SearchHistoryApi();
    }


    /**
     * url selects the endpoint and params are sent unchanged; on failure the view's loading flag
     * is cleared.
     */
    public void loadCompanies(final HashMap<String, String> params, String url) {
        companyModel.loadShixinByKey(url, params, new JsonCallback<BaseEntryBean<BaseListBean<CompanyShixbzxr>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanyShixbzxr>> response, int id) {
                if (getView() != null)
                    getView().onShixinLoaded(response.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanyShixbzxr>> response, int id) {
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
        // A negative type or an empty key is logged and dropped before any record is built.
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

    public void saveSearchCompany(int searchType, CompanyShixbzxr shixbzxr) {
        if (searchType <= -1) {
            LogUtils.error("搜索历史为空或搜索类型是-1");
            return;
        }
        DBsearchCompany search = new DBsearchCompany();
        search.setSearchType(searchType);
        // When name is null the title is stored instead, e.g. name null and title "A Co" stores "A
        // Co".
        search.setCompanyName(shixbzxr.name == null ? shixbzxr.title : shixbzxr.name);
        // The id source depends on the type: OPTION_5 uses sxbzxr_id, OPTION_23 uses entryId, and
        // any other type leaves gs_id unset.
        if (searchType == CompanyFilterConstants.OPTION_5) {
            search.setGs_id(shixbzxr.sxbzxr_id+"");
        }else if(searchType==CompanyFilterConstants.OPTION_23){
            // Keeps the text before the first '@', e.g. "8812@x" gives at=4 and stores "8812";
            // without '@' (at=-1) the whole entryId is stored.
            int at = shixbzxr.entryId.indexOf("@");
            search.setGs_id(at < 0 ? shixbzxr.entryId : shixbzxr.entryId.substring(0, at));
        }
        companyModel.insertCompanySearch(search);
    }

    public void loadSearchCount() {
        // No parameters are sent with the statistics request.
        HashMap<String, String> params = new HashMap<>();
        companyModel.loadCompanyStats(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                if (getView() != null) {
                    // The returned map is wrapped in a JSONObject and count is read as an int; a
                    // missing or non-numeric count is printed and no count reaches the view.
                    if (response.data != null && !response.data.equals("")) {
                        JSONObject json = new JSONObject(response.data);
                        try {
                            getView().onShixinCount(json.getInt("count"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Failures only run the base JsonCallback handling and leave the view unchanged.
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
