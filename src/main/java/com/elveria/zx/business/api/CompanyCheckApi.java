/*
 * Implements CompanyCheckService by posting params to company/chouChaXinXi and decoding the reply
 * as a plain List of CompanyCheck inside BaseEntryBean.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyCheck;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.CompanyCheckService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class CompanyCheckApi implements CompanyCheckService {

    @Override
    public void getCompanyChecks(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<CompanyCheck>>> callback) {
        // Plain post with the default timeout; params are not altered here.
        HttpUtils.post(ApiUrl.buildUrl("company/chouChaXinXi"), params, callback);
    }
}
