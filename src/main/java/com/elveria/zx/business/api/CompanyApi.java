/*
 * Maps each company request to one server path. Every method passes the caller's parameter map and
 * callback straight to HttpUtils.post, with a URL from ApiUrl.buildUrl. The class has no fields,
 * so calls share no state and need no set order. The callback's generic type is the reply shape
 * each method declares, so a path and that type should be changed together.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.CompanyContact;
import com.elveria.zx.business.bean.CompanyDemanSupply;
import com.elveria.zx.business.bean.CompanyDomain;
import com.elveria.zx.business.bean.CompanyHeiMingDan;
import com.elveria.zx.business.bean.CompanyJiucuoType;
import com.elveria.zx.business.bean.CompanyNews;
import com.elveria.zx.business.bean.CompanyProduct;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class CompanyApi implements com.elveria.zx.business.api2.CompanyInfoApi {

    /**
     * Expects a single Company; loadNews below posts to the same company/info path, so editing
     * this path here changes only this method.
     */
    @Override
    public void loadCompany(HashMap<String, String> p, JsonCallback<BaseEntryBean<Company>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/info"), p, callback);
    }

    @Override
    public void loadCompanyName(HashMap<String, String> p, JsonCallback<BaseEntryBean<String>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/jianJie"), p, callback);
    }

    /**
     * Expects a plain List in the BaseEntryBean wrapper, unlike the paged BaseListBean replies of
     * loadDemandSupply, loadNews and loadBlacklist.
     */
    @Override
    public void loadProducts(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<CompanyProduct>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/productList"), p, callback);
    }

    @Override
    public void loadDomains(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<CompanyDomain>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/domainList"), p, callback);
    }

    /**
     * Posts to company/gongxu, the same path CompanyGongxuApi.loadGongxu uses, and declares a
     * paged BaseListBean reply.
     */
    @Override
    public void loadDemandSupply(HashMap<String, String> p, JsonCallback<BaseEntryBean<BaseListBean<CompanyDemanSupply>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/gongxu"), p, callback);
    }

    /**
     * Reuses company/info, the path of loadCompany, while declaring a paged list of CompanyNews as
     * its reply type.
     */
    @Override
    public void loadNews(HashMap<String, String> p, JsonCallback<BaseEntryBean<BaseListBean<CompanyNews>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/info"), p, callback);
    }

    @Override
    public void loadContacts(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<CompanyContact>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/members"), p, callback);
    }

    /**
     * Each of the five StatsA to StatsE methods declares a raw HashMap reply, so callers get
     * untyped keys and values; each posts to its own path.
     */
    @Override
    public void loadCompanyStatsA(HashMap<String, String> p, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/applyMember"), p, callback);
    }

    @Override
    public void loadCompanyStatsB(HashMap<String, String> p, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/claim"), p, callback);
    }

    /**
     * Declares a String-to-String map reply, as loadCompanyInfoMap does for common/jiucuo.
     */
    @Override
    public void loadCompanyTagMap(HashMap<String, String> p, JsonCallback<BaseEntryBean<HashMap<String, String>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("attention/attention"), p, callback);
    }

    @Override
    public void loadCompanyStatsC(HashMap<String, String> p, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/addViewCount"), p, callback);
    }

    /**
     * Posts to monitor/add; loadCompanyStatsE posts to monitor/remove with the same parameter and
     * reply types.
     */
    @Override
    public void loadCompanyStatsD(HashMap<String, String> p, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("monitor/add"), p, callback);
    }

    @Override
    public void loadCompanyInfoMap(HashMap<String, String> p, JsonCallback<BaseEntryBean<HashMap<String, String>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("common/jiucuo"), p, callback);
    }

    /**
     * Posts to common/jiucuoTypes and expects a plain List of CompanyJiucuoType.
     */
    @Override
    public void loadJiucuoTypes(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<CompanyJiucuoType>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("common/jiucuoTypes"), p, callback);
    }

    /**
     * Posts to company/hmd_page and expects a paged BaseListBean of CompanyHeiMingDan.
     */
    @Override
    public void loadBlacklist(HashMap<String, String> p, JsonCallback<BaseEntryBean<BaseListBean<CompanyHeiMingDan>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/hmd_page"), p, callback);
    }

    @Override
    public void loadCompanyStatsE(HashMap<String, String> p, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("monitor/remove"), p, callback);
    }
}
