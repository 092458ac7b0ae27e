/*
 * Loads document lists and a count, and keeps two kinds of history for them. loadWenShuList and
 * loadWenShuCount talk to the company search service through asynchronous callbacks that check for
 * a null view. Keyword searches go to the history service. Opened items of two types,
 * CompanyDecision and WenShuInfo, are stored as company history rows. The count comes from the
 * company stats call and reaches the view through onCompanyDecisionCount.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.bean.CompanyDecision;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.view.CompanyDecisionCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WenShuPresenter extends BasePresenter<CompanyDecisionCallback> {
    private CompanySearchService companyRepository;
    private SearchHistoryService historyRepository;

    public WenShuPresenter() {
        this.companyRepository = new CompanySearchApi();
        this.historyRepository = new SearchHistoryApi();
    }

    public void loadWenShuList(HashMap<String, String> map) {
        // The map is forwarded unchanged, and the data list goes to the view as it is, possibly
        // null.
        companyRepository.loadWenShuInfos(map, new JsonCallback<BaseEntryBean<List<WenShuInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<WenShuInfo>> response, int id) {
                if (getView() != null) {
                    getView().onWenShuLoaded(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<WenShuInfo>> response, int id) {
                // Both failure paths run the base handling first and then turn the view's loading
                // state off.
                super.onBusinessError(response, id);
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

    public void saveSearchHistory(int searchType, String keyword) {
        // A negative type or a null or empty keyword is only logged. Otherwise one row with the
        // current epoch-millisecond time is stored.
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

    public void saveDecisionHistory(int searchType, CompanyDecision item) {
        // Only the type is checked, so for types 0 and above item must be non-null.
        if (searchType <= -1) {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        } else {
            DBsearchCompany company = new DBsearchCompany();
            company.setSearchType(searchType);
            company.setCompanyName(item.wenshuming);
            // Decision rows store wenshuming as the name and pjs_id as its decimal string, so 55
            // becomes "55".
            company.setGs_id("" + item.pjs_id);
            companyRepository.insertCompanySearch(company);
        }
    }

    public void saveWenShuHistory(int searchType, WenShuInfo item) {
        // Negative types are only logged, and item must be non-null otherwise.
        if (searchType <= -1) {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        } else {
            DBsearchCompany company = new DBsearchCompany();
            company.setSearchType(searchType);
            company.setCompanyName(item.wenshuming);
            // Unlike decision rows, key is passed to setGs_id as it is, with no conversion.
            company.setGs_id(item.key);
            companyRepository.insertCompanySearch(company);
        }
    }

    public void loadWenShuCount() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty parameter map and reads the payload as a map, which is wrapped in a
        // JSONObject to get the count.
        companyRepository.loadCompanyStats(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                // Returns without a view call when no view is present or the payload is missing.
                if (getView() == null || response.data == null || response.data.equals("")) return;
                JSONObject countObject = new JSONObject(response.data);
                try {
                    // getInt throws JSONException when count is absent or not numeric. That case
                    // is printed and the view is not updated.
                    int count = countObject.getInt("count");
                    getView().onCompanyDecisionCount(count);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                // Both error handlers only delegate to the base handling, so the view's count is
                // left unchanged.
                super.onBusinessError(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
