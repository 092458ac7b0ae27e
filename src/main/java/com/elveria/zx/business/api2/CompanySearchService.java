/*
 * Groups company lookups of two kinds. Two methods work on DBsearchCompany records and return a
 * value directly. The rest take request parameters as a String-to-String map and hand a
 * BaseEntryBean-wrapped result to a JsonCallback. Most list calls wrap their items in
 * BaseListBean, but announcements, WenShu infos, trademark detail and stats use other payload
 * shapes, so their callbacks must be typed to match.
 */
package com.elveria.zx.business.api2;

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
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CompanySearchService {

    /**
     * Returns a boolean instead of using a callback, so the caller knows the outcome of storing
     * the record when the call returns.
     */
    boolean insertCompanySearch(DBsearchCompany dBsearchCompany);

    /**
     * Filters by the int type argument, the same kind of key SearchHistoryService takes for its
     * records.
     */
    List<DBsearchCompany> listCompanySearchHistory(int type);

    /**
     * Has the same callback type as SearchService.searchCompanies, so a handler written for one
     * fits the other.
     */
    void searchResults(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<SearchResult>>> jsonCallback);

    void loadChecks(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<CompanyCheck>>> jsonCallback);

    void loadPatents(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<CompanyPatent>>> jsonCallback);

    void loadSearchErrors(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<CompanySearchError>>> jsonCallback);

    void loadQianShui(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<QianShui>>> jsonCallback);

    /**
     * Unlike its neighbours, this payload is a single CompanyAnnouncementTotal rather than a
     * BaseListBean of items.
     */
    void loadAnnouncements(HashMap<String, String> map, JsonCallback<BaseEntryBean<CompanyAnnouncementTotal>> jsonCallback);

    void loadZhiJian(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<CompanySearchZhiJian>>> jsonCallback);

    void loadListedCompanies(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<ListedCompanyInfo>>> jsonCallback);

    /**
     * Uses the same BaseListBean of ListedCompanyInfo as loadListedCompanies, so one callback type
     * serves both calls.
     */
    void loadListedCompanyDetails(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<ListedCompanyInfo>>> jsonCallback);

    void loadLawFirms(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<LawFirmInfo>>> jsonCallback);

    void loadCopyrights(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<CopyRightInfo>>> jsonCallback);

    void loadDecisions(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<CompanyDecision>>> jsonCallback);

    /**
     * This is the only call here that takes a separate String key in addition to the map, as
     * MineCenterService.loadMineDataByKey does.
     */
    void loadShixinByKey(String key, HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<CompanyShixbzxr>>> jsonCallback);

    void loadBids(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<InviteBidsInfo>>> jsonCallback);

    void loadTradeMarks(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<TradeMarkInfo>>> jsonCallback);

    /**
     * Items arrive in a plain List, without the BaseListBean wrapper the other list loaders use.
     */
    void loadWenShuInfos(HashMap<String, String> map, JsonCallback<BaseEntryBean<List<WenShuInfo>>> jsonCallback);

    /**
     * Returns a single TradeMarkInfo, the same type that loadTradeMarks delivers inside a
     * BaseListBean.
     */
    void loadTradeMarkDetail(HashMap<String, String> map, JsonCallback<BaseEntryBean<TradeMarkInfo>> jsonCallback);

    /**
     * The payload is a raw HashMap, so its fields are untyped and must be read by key.
     */
    void loadCompanyStats(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);
}
