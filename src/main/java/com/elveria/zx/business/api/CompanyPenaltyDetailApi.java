/*
 * Implements CompanyChufaDetailService by posting params to company/xingZhengChuFaInfo and
 * decoding one CompanyChufaDetail inside BaseEntryBean.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyChufaDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.CompanyChufaDetailService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyPenaltyDetailApi implements CompanyChufaDetailService {

    @Override
    public void getChufaDetail(HashMap<String, String> params, JsonCallback<BaseEntryBean<CompanyChufaDetail>> callback) {
        // This path is CompanyPenaltyApi's list path with an Info suffix, and the reply is a
        // single object rather than a list.
        HttpUtils.post(ApiUrl.buildUrl("company/xingZhengChuFaInfo"), params, callback);
    }
}
