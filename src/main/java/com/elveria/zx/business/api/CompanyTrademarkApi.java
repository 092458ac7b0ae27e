/*
 * Pairs a paged list of CompanyTrademark from company/shangbiao with one CompanyTrademark from
 * company/shangbiaoInfo; both posts go through HttpUtils with the caller's map, and the class
 * holds no state.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyTrademark;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyTrademarkApi implements com.elveria.zx.business.api.contract.CompanyTrademarkApi {

    @Override
    public void loadTrademarks(HashMap<String, String> p, JsonCallback<BaseEntryBean<BaseListBean<CompanyTrademark>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/shangbiao"), p, callback);
    }

    /**
     * The detail reply reuses the list's item class, so both replies are typed by the same
     * CompanyTrademark bean.
     */
    @Override
    public void loadTrademarkDetail(HashMap<String, String> p, JsonCallback<BaseEntryBean<CompanyTrademark>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/shangbiaoInfo"), p, callback);
    }
}
