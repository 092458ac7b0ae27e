/*
 * Implements CompanyInfoService as a set of stateless network calls. Each method posts the
 * caller's parameter map to a fixed search/ path with HttpUtils.postWithTimeout and passes the
 * parsed reply to the given JsonCallback. Every call gives an explicit timeout: 50000 for the
 * search/searchZhiJian call and 20000 for all others. CompanySearchApi also posts to several of
 * these paths, in some cases with plain post and no timeout.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.CompanyInfoService;
import com.elveria.zx.business.bean.CompanyAnnouncementTotal;
import com.elveria.zx.business.bean.CompanyDecision;
import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class SearchApi implements CompanyInfoService {
    @Override
    public void getDishonestList(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanyShixbzxr>>> listener) {
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("search/searchShiXin"), params, listener, Long.valueOf(20000L));
    }
    @Override
    public void getDecisionList(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanyDecision>>> listener) {
        // CompanySearchApi.loadDecisions posts to the same path with plain post; here the call
        // gets a 20000 timeout.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("search/searchPanJue"), params, listener, Long.valueOf(20000L));
    }
    @Override
    public void getSearchErrors(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanySearchError>>> listener) {
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("search/searchJingYingYiChang"), params, listener, Long.valueOf(20000L));
    }
    @Override
    public void getAnnouncementTotal(HashMap<String, String> params, JsonCallback<BaseEntryBean<CompanyAnnouncementTotal>> listener) {
        // Returns one CompanyAnnouncementTotal object, not a list page.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("search/searchKaiTing"), params, listener, Long.valueOf(20000L));
    }
    @Override
    public void getZhiJianList(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanySearchZhiJian>>> listener) {
        // 50000 matches the value CompanySearchApi.loadZhiJian passes for the same path.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("search/searchZhiJian"), params, listener, Long.valueOf(50000L));
    }
    @Override
    public void getQianShuiList(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<QianShui>>> listener) {
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("search/searchQianshui"), params, listener, Long.valueOf(20000L));
    }

    @Override
    public void getWenShuList(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<WenShuInfo>>> listener) {
        // As in CompanySearchApi.loadWenShuInfos, the payload is a plain List of WenShuInfo rather
        // than a BaseListBean page.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("search/searchWenShu"), params, listener, Long.valueOf(20000L));
    }

    @Override
    public void getDishonestRecords(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanyShixbzxr>>> listener) {
        // Sends the same request as getDishonestList, with the same path, timeout and callback
        // type.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("search/searchShiXin"), params, listener, Long.valueOf(20000L));
    }

}
