/*
 * Drives company search for a CompanySearchCallback view through two services. companyApi handles
 * the remote check, search and count requests and also stores a chosen company; historyDb stores
 * search keywords. The check and search methods pass the caller's parameter map on, hand results
 * to the view when getView() is non-null, and call setLoading(false) on either kind of failure.
 * The two save methods write a record only when the type argument is zero or more, and log
 * otherwise. loadSearchCount reads the remaining search quota from a count entry in the response.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.bean.CompanyCheck;
import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.view.CompanySearchCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanySearchPresenter2 extends BasePresenter<CompanySearchCallback> {

    private CompanySearchService companyApi;//搜索公司接口
    /**
     * Receives the keyword records built by saveSearchHistory.
     */
    private SearchHistoryService historyDb;

    public CompanySearchPresenter2() {
        companyApi = new CompanySearchApi();
        historyDb = new SearchHistoryApi();
    }

    /**
     * Sends the caller's params to loadChecks; both failure paths clear the view's loading state.
     */
    public void checkCompany(HashMap<String, String> params) {
        companyApi.loadChecks(params, new JsonCallback<BaseEntryBean<BaseListBean<CompanyCheck>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanyCheck>> response, int id) {
                if (getView() != null) {
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanyCheck>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) getView().setLoading(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) getView().setLoading(false);
            }
        });
    }

    public void searchCompanies(HashMap<String, String> params) {
        companyApi.loadZhiJian(params, new JsonCallback<BaseEntryBean<BaseListBean<CompanySearchZhiJian>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanySearchZhiJian>> response, int id) {
                if (getView() != null) {
                    // The whole BaseListBean page is passed on, and this success path does not
                    // call setLoading(false).
                    getView().onCompanySearchLoaded(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanySearchZhiJian>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) getView().setLoading(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) getView().setLoading(false);
            }
        });
    }

    /**
     * 增加历史记录
     * @param type 搜索的接口类型
     * @param key 搜索的关键词
     */
    public void saveSearchHistory(int type, String key) {
        // Both conditions must hold. A type of -1 or less, or a null or empty key, skips the
        // insert and only logs; for example, type 0 with key "abc" is stored.
        if (type > -1 && !TextUtils.isEmpty(key)) {
            DBsearchHistory bean = new DBsearchHistory();
            bean.setSearchType(type);
            bean.setSearchKey(key);
            // Stamps the record with the current time in milliseconds.
            bean.setSearchTime(System.currentTimeMillis());
            historyDb.insertSearchHistory(bean);
        } else {
            LogUtils.log("SearchPresenter 搜索词为空或搜索类型是-1");
        }
    }

    /**
     * 搜公司中心保存历史记录
     */
    public void saveSearchCompany(int model, CompanySearchZhiJian bean) {
        // Only model is checked; bean is read without a null check, so callers must pass a
        // non-null bean.
        if (model > -1) {
            DBsearchCompany company = new DBsearchCompany();
            company.setSearchType(model);
            company.setCompanyName(bean.gs_name);
            // Concatenation turns zj_id into a string, so for example 1024 becomes "1024".
            company.setGs_id(bean.zj_id + "");
            // The record is stored through companyApi, not historyDb as keyword history is.
            companyApi.insertCompanySearch(company);
        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }

    /**
     * 获取用户搜索可用 搜索次数
     */
    public void loadSearchCount() {
        HashMap<String, String> params = new HashMap<>();
        companyApi.loadCompanyStats(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {

            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                //接口返回可用次数数据，count=可用次数
                if (getView() != null && (response.data != null && !response.data.equals(""))) {
                    // Wraps the response map in a JSONObject so that getInt can read count. A
                    // missing or non-numeric count throws JSONException, which is only printed,
                    // and the view is not called.
                    JSONObject obj = new JSONObject(response.data);
                    try {
                        int searchCount = obj.getInt("count");
                        // The count reaches the view through onCompanySearchError.
                        getView().onCompanySearchError(searchCount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                // Neither failure path adds anything beyond the JsonCallback defaults, so the view
                // is not notified.
                super.onBusinessError(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

}
