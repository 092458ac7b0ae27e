/*
 * Implements CompanyChufaService by posting params to company/xingZhengChuFa and decoding a plain
 * List of CompanyChufa inside BaseEntryBean.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyChufa;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.CompanyChufaService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class CompanyPenaltyApi implements CompanyChufaService {

    @Override
    public void getChufaList(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<CompanyChufa>>> callback) {
        // CompanyPenaltyDetailApi reads the same path with an Info suffix and decodes one
        // CompanyChufaDetail.
        HttpUtils.post(ApiUrl.buildUrl("company/xingZhengChuFa"), params, callback);
    }
}
