/*
 * Backs CompanySearchService with two kinds of work. Most methods post the caller's parameters to
 * a fixed server path through HttpUtils and pass the parsed reply to a JsonCallback, keeping no
 * state. Two methods read and write a local table of DBsearchCompany rows through LitePal's
 * DataSupport, using the searchType column as the partition. insertCompanySearch caps each type at
 * 10 rows and replaces a row with the same gs_id, and listCompanySearchHistory returns that type's
 * rows reversed.
 */
package com.elveria.zx.business.api;

import android.text.TextUtils;

import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.bean.CompanyAnnouncementTotal;
import com.elveria.zx.business.bean.CompanyCheck;
import com.elveria.zx.business.bean.CompanyDecision;
import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.CopyRightInfo;
import com.elveria.zx.business.bean.InviteBidsInfo;
import com.elveria.zx.business.bean.LawFirmInfo;
import com.elveria.zx.business.bean.ListedCompanyInfo;
import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.TradeMarkInfo;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CompanySearchApi implements CompanySearchService {
    @Override
    public void loadWenShuInfos(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<WenShuInfo>>> listener) {
        // Unlike most list calls here, the payload is a plain List with no BaseListBean page
        // wrapper.
        HttpUtils.post(ApiUrl.buildUrl("search/searchWenShu"), params, listener);
    }
    @Override
    public void loadShixinByKey(String zhixingOrShixin, HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanyShixbzxr>>> listener) {
        // The path segment is taken verbatim from zhixingOrShixin, so the caller picks the
        // endpoint; e.g. "searchShiXin" gives buildUrl("search/searchShiXin"). The value is not
        // checked.
        HttpUtils.post(ApiUrl.buildUrl("search/"+zhixingOrShixin), params, listener);
    }
    @Override
    public void loadDecisions(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanyDecision>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("search/searchPanJue"), params, listener);
    }
    @Override
    public void loadPatents(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanyPatent>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("search/searchZhuanLi"), params, listener);
    }

    @Override
    public void searchResults(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<SearchResult>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("company/search"), params, listener);
    }

    /** 抽查检验 */
    @Override
    public void loadChecks(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanyCheck>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("search/searchChouCha"), params, listener);
    }
    /** 经营异常 */
    @Override
    public void loadSearchErrors(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanySearchError>>> listener) {
        // Uses postWithTimeout with 20000 rather than plain post. SearchApi.getSearchErrors passes
        // the same value for the same path.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("search/searchJingYingYiChang"), params, listener, Long.valueOf(20000L));
    }

    @Override
    public void loadQianShui(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<QianShui>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("search/searchQianshui"), params, listener);
    }
    @Override
    public void loadAnnouncements(HashMap<String, String> params, JsonCallback<BaseEntryBean<CompanyAnnouncementTotal>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("search/searchKaiTing"), params, listener);
    }
    @Override
    public void loadZhiJian(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanySearchZhiJian>>> listener) {
        // This is the largest timeout value in this class, 50000, and SearchApi.getZhiJianList
        // passes the same for this path.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("search/searchZhiJian"), params, listener, Long.valueOf(50000L));
    }
    @Override
    public void loadListedCompanies(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<ListedCompanyInfo>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("company/shangshi"), params, listener);
    }
    @Override
    public void loadListedCompanyDetails(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<ListedCompanyInfo>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("company/xinsanban"), params, listener);
    }
    @Override
    public void loadLawFirms(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<LawFirmInfo>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("search/lssws"), params, listener);
    }
    @Override
    public void loadCopyrights(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CopyRightInfo>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("search/zhuzuoquan"), params, listener);
    }
    @Override
    public void loadBids(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<InviteBidsInfo>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("search/zhaobiao"), params, listener);
    }
    @Override
    public void loadTradeMarks(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<TradeMarkInfo>>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("search/shangbiao"), params, listener);
    }
    @Override
    public void loadTradeMarkDetail(HashMap<String, String> params, JsonCallback<BaseEntryBean<TradeMarkInfo>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("company/shangbiaoDetail"), params, listener);
    }

    @Override
    public List<DBsearchCompany> listCompanySearchHistory(int searchType) {
        // A negative searchType yields null without touching the database, so callers must treat
        // null as either bad input or no history.
        if (searchType > -1) {
            List<DBsearchCompany> list = DataSupport.where("searchType = ?", String.valueOf(searchType)).find(DBsearchCompany.class);
            if (list != null && list.size() > 0) {
                // Reverses the list in place, so callers get the rows opposite to the order the
                // query returned them.
                Collections.reverse(list);
                return list;
            }
        }
        return null;
    }
    @Override
    public boolean insertCompanySearch(DBsearchCompany obj) {
        // Stores only a non-null object with searchType 0 or more and a non-empty company name;
        // anything else just logs a warning.
        if (obj != null && obj.getSearchType() > -1 && !TextUtils.isEmpty(obj.getCompanyName())) {
            // Loads every row of this type. Its size drives the 10-row cap below, and it is not
            // reloaded after any delete.
            List<DBsearchCompany> list = DataSupport.where("searchType = ?", String.valueOf(obj.getSearchType())).find(DBsearchCompany.class);
            // This is the first entry for this type, so it is saved with no gs_id or cap check.
            if ( (list == null || list.size() == 0)) {
                obj.save();
            } else {
                // Looks for a row with the same type and gs_id to choose between adding a new
                // entry and replacing the old one.
                List<DBsearchCompany> list2 = DataSupport.where("searchType = ? and gs_id=?", String.valueOf(obj.getSearchType()), obj.getGs_id()).find(DBsearchCompany.class);
                if(list2 == null || list2.size() == 0){
                    // 最多保留10条，满了先删除第一条
                    if (list.size() >= 10) {
                        // Example: with 10 rows of this type, the row that findFirst returns is
                        // deleted and obj is saved, leaving 10. With 9 rows, the else branch saves
                        // and the count becomes 10.
                        DataSupport.where("searchType = ?", String.valueOf(obj.getSearchType())).findFirst(DBsearchCompany.class).delete();
                        obj.save();
                    } else {
                        obj.save();
                    }
                }else {
                    // 已存在则删除旧记录后重新保存
                    int isDeleteSuccess = DataSupport.deleteAll(DBsearchCompany.class, "searchType=? and gs_id=?", String.valueOf(obj.getSearchType()), obj.getGs_id());
                    // obj is saved only when deleteAll reports exactly one row removed. A count of
                    // 0, or of 2 or more, skips the save and logs an error, and any matched rows
                    // are already deleted.
                    if (isDeleteSuccess == 1) {
                        obj.save();
                    } else {
                        LogUtils.error("搜索词超过限制的个数，删除失败，导致无法添加最新的搜索词");
                    }
                }
            }
        } else {
            LogUtils.warning("添加浏览历史null或者搜索词类型为-1");
        }
        return false;
    }

    @Override
    public void loadCompanyStats(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> listener) {
        // The reply is an untyped HashMap, so callers read its fields by key.
        HttpUtils.post(ApiUrl.buildUrl("company/searchCount"), params, listener);
    }
}
