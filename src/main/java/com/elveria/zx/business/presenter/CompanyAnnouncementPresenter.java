/*
 * Fetches announcement pages and a count, and records what the user searched for and opened.
 * loadCompanyAnnouncements and loadAnnouncementCount send requests through the company search
 * service. Their results reach the view from asynchronous JsonCallback handlers, each of which
 * checks getView() for null before using it. The two save methods write local history rows:
 * keyword searches go through the history service and opened items through the company service.
 * Both save methods drop calls whose search type is negative.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.CompanyAnnouncementTotal;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.view.CompanyAnnouncementCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyAnnouncementPresenter extends BasePresenter<CompanyAnnouncementCallback> {
    /**
     * Serves both the network loads and the writes of opened items into company history.
     */
    private CompanySearchService companyRepository;
    private SearchHistoryService historyRepository;

    public CompanyAnnouncementPresenter() {
        this.companyRepository = new CompanySearchApi();
        this.historyRepository = new SearchHistoryApi();
    }

    public void loadCompanyAnnouncements(HashMap<String, String> map) {
        // The caller's map is sent unchanged as the request parameters. On success the view gets
        // the page and total1 fields of the data payload.
        companyRepository.loadAnnouncements(map, new JsonCallback<BaseEntryBean<CompanyAnnouncementTotal>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<CompanyAnnouncementTotal> response, int id) {
                if (getView() != null) {
                    getView().onAnnouncementsLoaded(response.data.page, response.data.total1);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CompanyAnnouncementTotal> response, int id) {
                // On failure only the loading state is cleared. super runs first so the callback's
                // base error handling still happens.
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
        // A type of -1 or lower, or a null or empty keyword, is only logged. For example (2,
        // "abc") inserts a row, while (-1, "abc") and (2, "") do not.
        if (searchType <= -1 || TextUtils.isEmpty(keyword)) {
            LogUtils.log("SearchPresenter 搜索词为空或搜索类型是-1");
        } else {
            DBsearchHistory history = new DBsearchHistory();
            history.setSearchType(searchType);
            history.setSearchKey(keyword);
            // The timestamp is taken when the method runs, in epoch milliseconds.
            history.setSearchTime(System.currentTimeMillis());
            historyRepository.insertSearchHistory(history);
        }
    }

    public void saveCompanyHistory(int searchType, CompanyAnnouncement item) {
        // Only the type is validated, so for types 0 and above the item must be non-null because
        // its fields are read directly.
        if (searchType <= -1) {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        } else {
            DBsearchCompany company = new DBsearchCompany();
            company.setSearchType(searchType);
            company.setCompanyName(item.gs_name);
            // The numeric ktgg_id is stored as its decimal string in the gs_id column, so 42
            // becomes "42".
            company.setGs_id("" + item.ktgg_id);
            companyRepository.insertCompanySearch(company);
        }
    }

    public void loadAnnouncementCount() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty parameter map. The payload is read as a map and wrapped in a JSONObject
        // so the integer count can be pulled out.
        companyRepository.loadCompanyStats(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                // Returns without telling the view when no view is present or the payload is
                // missing.
                if (getView() == null || response.data == null || response.data.equals("")) return;
                JSONObject countObject = new JSONObject(response.data);
                try {
                    // getInt throws JSONException when count is absent or cannot be read as a
                    // number. That case is printed and the view is not called.
                    int count = countObject.getInt("count");
                    getView().onAnnouncementCount(count);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                // Both error handlers only delegate to the base handling, so the view is not told
                // and its state is left unchanged.
                super.onBusinessError(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
