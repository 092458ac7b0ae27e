/*
 * Drives the search history screen: stored keyword history, server lists for a type, suggested
 * items and the list of opened companies. Local reads (loadSearchHistory, loadBrowseHistory) run
 * synchronously and call the view directly, while loadHistoryByType and loadInterestInfo go
 * through JsonCallback handlers. Keyword writes and deletes use the history service, and company
 * browse history uses the company search service. onSearchHistoryLoaded both shows a list and,
 * called with null, follows a successful delete.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.view.SearchHistoryCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SearchRecordPresenter extends BasePresenter<SearchHistoryCallback> {
    private SearchHistoryService historyRepository;
    private CompanySearchService companyRepository;

    public SearchRecordPresenter() {
        this.historyRepository = new SearchHistoryApi();
        this.companyRepository = new CompanySearchApi();
    }

    public void loadSearchHistory(int searchType) {
        // Reads synchronously on the calling thread and passes the result on as returned, null
        // included.
        List<DBsearchHistory> historyList = historyRepository.listSearchHistory(searchType);
        if (getView() != null) {
            getView().onSearchHistoryLoaded(historyList);
        }
    }

    public void loadHistoryByType(int type) {
        HashMap<String, String> map = new HashMap<>();
        // The type is sent as its decimal string under "type", so 2 becomes "2".
        map.put("type", String.valueOf(type));
        historyRepository.loadFeelInterests(map, new JsonCallback<BaseEntryBean<List<HashMap>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<HashMap>> response, int id) {
                if (getView() != null) {
                    getView().onSearchHashMapsLoaded(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<HashMap>> response, int id) {
                super.onBusinessError(response, id);
                // On either failure the view gets null through the same method used for success,
                // so the view must treat null as no data.
                if (getView() != null) {
                    getView().onSearchHashMapsLoaded(null);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onSearchHashMapsLoaded(null);
                }
            }
        });
    }

    public void saveSearchHistory(int searchType, String keyword) {
        // A negative type or a null or empty keyword is only logged. Otherwise one row with the
        // current epoch-millisecond time is inserted.
        if (searchType <= -1 || TextUtils.isEmpty(keyword)) {
            LogUtils.log("SearchPresenter 搜索词为空或搜索类型是-1");
        } else {
            DBsearchHistory history = new DBsearchHistory();
            history.setSearchType(searchType);
            history.setSearchKey(keyword);
            history.setSearchTime(System.currentTimeMillis());
            historyRepository.insertSearchHistory(history);
        }
    }

    public void deleteSearchHistory(int searchType) {
        // The service's boolean decides the outcome. true clears the shown list by passing null to
        // the view, and false is only logged.
        if (historyRepository.deleteSearchHistory(searchType)) {
            if (getView() != null) {
                getView().onSearchHistoryLoaded(null);
            }
        } else {
            LogUtils.log("删除搜索热词失败");
        }
    }

    public void clearHistory(int type) {

    }

    public void loadInterestInfo(int type) {
        HashMap map = new HashMap<>();
        // The type argument is sent as pageSize with pageNumber fixed at "1", so type 10 becomes
        // pageSize "10".
        map.put("pageSize", "" + type);
        map.put("pageNumber", "1");
        historyRepository.loadInterestInfos(map, new JsonCallback<BaseEntryBean<BaseListBean<FeelInterestInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<FeelInterestInfo>> response, int id) {
                // The shared loading dialog is dismissed before the list is read.
                LoadingDialog2.dismiss();
                List<FeelInterestInfo> historyList = response.data.list;
                if (getView() != null) {
                    getView().onFeelInterestsLoaded(historyList);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<FeelInterestInfo>> response, int id) {
                super.onBusinessError(response, id);
                // Business errors show the server's errorMessage as a toast, while transport
                // errors get only the base handling.
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void loadBrowseHistory(int searchType) {
        // Negative types are only logged.
        if (searchType > -1) {
            List<DBsearchCompany> companyList = companyRepository.listCompanySearchHistory(searchType);
            // A null or empty list shows a toast instead of calling the view, and only while a
            // view is present.
            if (companyList == null || companyList.size() == 0) {
                if (getView() != null) {
                    ToastUtils.show(context, "无浏览历史");
                }
            } else {
                if (getView() != null) {
                    getView().onSearchCompaniesLoaded(companyList);
                }
            }
        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }
}
