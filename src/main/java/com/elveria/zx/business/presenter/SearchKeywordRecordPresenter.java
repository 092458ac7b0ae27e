/*
 * Records a search keyword with its type and the current time into search history through
 * SearchHistoryService.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.SearchHistoryApi;
import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.business.view.SearchKeywordRecordView;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;

public class SearchKeywordRecordPresenter extends BasePresenter<SearchKeywordRecordView> {
    private SearchHistoryService historyRepository;

    public SearchKeywordRecordPresenter() {
        this.historyRepository = new SearchHistoryApi();
    }

    public void saveSearchHistory(int searchType, String keyword) {
        // Any type below 0, or a keyword that is null or empty, only produces a log line. So (1,
        // "") and (-3, "x") write nothing, while (1, "x") writes one row.
        if (searchType <= -1 || TextUtils.isEmpty(keyword)) {
            LogUtils.log("SearchPresenter 搜索词为空或搜索类型是-1");
        } else {
            DBsearchHistory history = new DBsearchHistory();
            history.setSearchType(searchType);
            history.setSearchKey(keyword);
            // The save time is read at call time, in epoch milliseconds.
            history.setSearchTime(System.currentTimeMillis());
            historyRepository.insertSearchHistory(history);
        }
    }
}
