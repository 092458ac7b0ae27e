/*
 * Mixes two kinds of call. Four methods keyed by an int type work on DBsearchHistory records and
 * return at once, while two take a string map and report interest data through a JsonCallback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface SearchHistoryService {

    /**
     * Looks up a single record by both type and word.
     */
    DBsearchHistory findSearchHistory(int type, String word);

    boolean insertSearchHistory(DBsearchHistory history);

    List<DBsearchHistory> listSearchHistory(int type);

    boolean deleteSearchHistory(int type);

    void loadFeelInterests(HashMap<String, String> map, JsonCallback<BaseEntryBean<List<HashMap>>> jsonCallback);

    void loadInterestInfos(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<FeelInterestInfo>>> jsonCallback);
}
