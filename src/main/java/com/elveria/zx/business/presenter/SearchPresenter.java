package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.bean.CopyRightInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.view.CopyRightListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class SearchPresenter extends BasePresenter<CopyRightListCallback> {

    private CompanySearchService companyModel;
    private SearchHistoryService historyModel;

    public SearchPresenter() {
        companyModel = new CompanySearchApi();
        historyModel = new SearchHistoryApi();
    }


    //查询版权
    public void searchCompanies(HashMap<String, String> parameters) {
        // parameters is forwarded exactly as the caller built it; this presenter adds no paging or
        // keys.
        companyModel.loadCopyrights(parameters, new JsonCallback<BaseEntryBean<BaseListBean<CopyRightInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CopyRightInfo>> response, int id) {
                if (getView() != null) {
                    getView().onCopyRightsLoaded(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CopyRightInfo>> bean, int id) {
                super.onBusinessError(bean, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }
        });
    }


    /**
     * A record is written only when searchType is 0 or more and keywords is neither null nor
     * empty. For example, type -1 or keywords "" only logs. The time stamp is the current time in
     * milliseconds.
     */
    public void saveSearchHistory(int searchType, String keywords) {
        //插入搜索记录
        if (searchType > -1 && !TextUtils.isEmpty(keywords)) {
            DBsearchHistory history = new DBsearchHistory();
            history.setSearchType(searchType);
            history.setSearchKey(keywords);
            history.setSearchTime(System.currentTimeMillis());
            historyModel.insertSearchHistory(history);

        } else {
            LogUtils.log("SearchPresenter 搜索词为空或搜索类型是-1");
        }

    }

    /**
     * Only searchType is checked here. company must be non-null because its fields are read, and
     * gs_id is stored as text through concatenation.
     */
    public void saveSearchCompany(int searchType, CopyRightInfo company) {
        //插入最近搜索公司记录
        if (searchType > -1) {
            DBsearchCompany companySearch = new DBsearchCompany();
            companySearch.setSearchType(searchType);
            companySearch.setCompanyName(company.gs_name);
            companySearch.setGs_id("" + company.gs_id);
            // Company picks go through companyModel, not historyModel.
            companyModel.insertCompanySearch(companySearch);

        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }

    }
}
