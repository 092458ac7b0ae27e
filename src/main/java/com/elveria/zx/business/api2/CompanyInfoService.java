/*
 * Declares the company-record lookups. Each takes string parameters and delivers its data through
 * a JsonCallback. Most lists come wrapped in BaseListBean, but getWenShuList uses a plain List,
 * and getAnnouncementTotal yields one bean rather than a list.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyAnnouncementTotal;
import com.elveria.zx.business.bean.CompanyDecision;
import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 描述 企业信息相关数据返回
 */
public interface CompanyInfoService {
    /**
     * getDishonestList and getDishonestRecords have identical parameter and payload types, so the
     * compiler cannot catch a caller using one in place of the other.
     */
    void getDishonestList(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<BaseListBean<CompanyShixbzxr>>> callback);

    void getDecisionList(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<BaseListBean<CompanyDecision>>> callback);

    void getSearchErrors(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<BaseListBean<CompanySearchError>>> callback);

    void getAnnouncementTotal(HashMap<String, String> params,
                              JsonCallback<BaseEntryBean<CompanyAnnouncementTotal>> callback);

    void getZhiJianList(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<BaseListBean<CompanySearchZhiJian>>> callback);

    void getQianShuiList(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<BaseListBean<QianShui>>> callback);

    /**
     * Unlike the other list calls here, this payload is a bare List, so handling written for
     * BaseListBean wrapping cannot be reused for it.
     */
    void getWenShuList(HashMap<String, String> params,
                       JsonCallback<BaseEntryBean<List<WenShuInfo>>> callback);

    void getDishonestRecords(HashMap<String, String> params,
                             JsonCallback<BaseEntryBean<BaseListBean<CompanyShixbzxr>>> callback);
}
