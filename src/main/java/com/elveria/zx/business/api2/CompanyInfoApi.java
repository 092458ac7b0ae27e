/*
 * Contract grouping the company data loaders: each method takes a parameter map and returns void,
 * so every result reaches the caller only through its typed callback. Results come in four shapes:
 * a single bean, a plain List, a BaseListBean, or a map. Several methods declare a raw HashMap
 * result, so the compiler checks neither keys nor values there, and callers must cast whatever
 * they read out. The two HashMap<String, String> methods are typed, so their values can be read as
 * strings directly.
 */
package com.elveria.zx.business.api2;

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
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CompanyInfoApi {
    /**
     * Delivers one Company bean wrapped in BaseEntryBean.
     */
    void loadCompany(HashMap<String, String> params,
                     JsonCallback<BaseEntryBean<Company>> callback);

    /**
     * Only a String arrives here, not a Company, so use loadCompany when other fields are needed.
     */
    void loadCompanyName(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<String>> callback);

    void loadProducts(HashMap<String, String> params,
                      JsonCallback<BaseEntryBean<List<CompanyProduct>>> callback);

    void loadDomains(HashMap<String, String> params,
                     JsonCallback<BaseEntryBean<List<CompanyDomain>>> callback);

    void loadDemandSupply(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<BaseListBean<CompanyDemanSupply>>> callback);

    void loadNews(HashMap<String, String> params,
                  JsonCallback<BaseEntryBean<BaseListBean<CompanyNews>>> callback);

    void loadContacts(HashMap<String, String> params,
                      JsonCallback<BaseEntryBean<List<CompanyContact>>> callback);

    /**
     * The raw HashMap type leaves keys and values unchecked; the same holds for loadCompanyStatsB,
     * C, D and E.
     */
    void loadCompanyStatsA(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<HashMap>> callback);

    void loadCompanyStatsB(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<HashMap>> callback);

    /**
     * Unlike the stats loaders, this callback is typed as String to String.
     */
    void loadCompanyTagMap(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<HashMap<String, String>>> callback);

    void loadCompanyStatsC(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<HashMap>> callback);

    void loadCompanyStatsD(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<HashMap>> callback);

    void loadCompanyInfoMap(HashMap<String, String> params,
                            JsonCallback<BaseEntryBean<HashMap<String, String>>> callback);

    void loadJiucuoTypes(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<List<CompanyJiucuoType>>> callback);

    /**
     * The result is nested as BaseListBean inside BaseEntryBean, the same shape as
     * loadDemandSupply and loadNews.
     */
    void loadBlacklist(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<BaseListBean<CompanyHeiMingDan>>> callback);

    void loadCompanyStatsE(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<HashMap>> callback);
}
