/*
 * Implements CompanyDcdyDetailService by posting params to company/dongChanDiYaInfo and decoding
 * one CompanyDcdyDetail object inside BaseEntryBean.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyDcdyDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.CompanyDcdyDetailService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyMortgageDetailApi implements CompanyDcdyDetailService {

    @Override
    public void getDcdyDetail(HashMap<String, String> params, JsonCallback<BaseEntryBean<CompanyDcdyDetail>> callback) {
        // Single-object reply, sent with a plain post and the default timeout; params are
        // forwarded as given.
        HttpUtils.post(ApiUrl.buildUrl("company/dongChanDiYaInfo"), params, callback);
    }
}
