/*
 * Keeps a local list of search keywords for each type in the DBsearchHistory table through
 * LitePal's DataSupport, and also offers two stateless network calls for suggestions. Every local
 * method uses searchType as the partition and rejects a negative type. insertSearchHistory relies
 * on findSearchHistory to detect an existing key and refreshes its searchTime instead of adding a
 * duplicate. Otherwise it caps each type at 20 rows by evicting the row with the smallest
 * searchTime.
 */
package com.elveria.zx.business.api;

import android.content.ContentValues;
import android.text.TextUtils;

import com.elveria.zx.business.api2.SearchHistoryService;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchHistory;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchHistoryApi implements SearchHistoryService {
    @Override
    public List<DBsearchHistory> listSearchHistory(int searchType) {
        if (searchType > -1) {
            List<DBsearchHistory> list = DataSupport.where("searchType=?", String.valueOf(searchType)).find(DBsearchHistory.class);
            if(list != null && list.size() > 0){
                // Rows come back in query order, not sorted by searchTime. Null stands for both a
                // negative type and no stored rows.
                return list;
            }
        }
        return null;
    }

    @Override
    public DBsearchHistory findSearchHistory(int searchType, String searchKey) {
        if (searchType > -1 && !TextUtils.isEmpty(searchKey)) {
            // A match needs both type and key to be equal, and findFirst returns a single row even
            // if duplicates exist.
            DBsearchHistory historyInfo = DataSupport.where("searchType=? and searchKey=?", String.valueOf(searchType), String.valueOf(searchKey)).findFirst(DBsearchHistory.class);
            if (historyInfo != null) {
                return historyInfo;
            }
        }
        return null;
    }

    @Override
    public boolean insertSearchHistory(DBsearchHistory obj) {
        if (obj != null && obj.getSearchType() > -1 && !TextUtils.isEmpty(obj.getSearchKey())) {
            DBsearchHistory find = findSearchHistory(obj.getSearchType(), obj.getSearchKey());
            // For an existing key only searchTime changes, and it returns true when at least one
            // row was updated.
            if (find != null) {  // 修改最后的搜索时间
                ContentValues values = new ContentValues();
                values.put("searchTime", obj.getSearchTime());
                int count = DataSupport.updateAll(DBsearchHistory.class, values, "searchType=? and searchKey=?", String.valueOf(obj.getSearchType()), obj.getSearchKey());
                return count > 0;
            } else {
                // Counts rows of this type only, so other types do not count toward the cap.
                int count = DataSupport.where("searchType=?", String.valueOf(obj.getSearchType())).count(DBsearchHistory.class);
                // 每种类型最多保留20条，满了先删除最早的一条
                if (count >= 20) {
                    // Ascending order on searchTime makes findFirst pick the oldest entry. E.g.
                    // with 20 rows, the one with the lowest searchTime is removed and obj is
                    // saved, keeping the count at 20.
                    DBsearchHistory oldHistory = DataSupport.where("searchType = ?", String.valueOf(obj.getSearchType())).order("searchTime").findFirst(DBsearchHistory.class);

                    int isDeleteSuccess = DataSupport.deleteAll(DBsearchHistory.class, "searchType=? and searchKey=?", String.valueOf(oldHistory.getSearchType()), oldHistory.getSearchKey());
                    // Saves only if exactly one row matched the old entry's type and key. A delete
                    // of 0 rows or several rows logs an error and falls through to the final
                    // return.
                    if (isDeleteSuccess == 1) {
                        return obj.save();
                    } else {
                        LogUtils.error("搜索词超过限制的个数，删除失败，导致无法添加最新的搜索词");
                    }
                } else {
                    return obj.save();
                }
            }
        } else {
            LogUtils.warning("添加搜索词为null或者搜索词类型为-1");
        }
        // Every rejected input, and a failed delete of the oldest entry, returns false.
        return false;
    }

    @Override
    public boolean deleteSearchHistory(int searchType) {
        if (searchType > -1) {
            //清除该类型的所有搜索词
            int success = DataSupport.deleteAll(DBsearchHistory.class, "searchType=?", String.valueOf(searchType));
            // True when at least one row was removed, so clearing a type that is already empty
            // returns false.
            return success > 0;
        } else {
            LogUtils.error("删除搜索热词时 searchType=-1");
        }
        return false;
    }

    @Override
    public void loadFeelInterests(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<HashMap>>> listener) {
        // The payload is a List of raw HashMap entries read by key, with no typed bean.
        HttpUtils.post(ApiUrl.buildUrl("search/hotword"), params, listener);
    }

    @Override
    public void loadInterestInfos(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<FeelInterestInfo>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("company/like"), params, listener);
    }
}
