/*
 * Implements CompanyErrorService with one call. It posts the caller's parameter map to
 * company/jingYingYiChangInfo and passes the parsed BaseEntryBean<CompanyError> to the callback,
 * storing nothing locally.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.CompanyErrorService;
import com.elveria.zx.business.bean.CompanyError;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyErrorApi2 implements CompanyErrorService {

    @Override
    public void loadCompanyError(HashMap<String, String> params, JsonCallback<BaseEntryBean<CompanyError>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("company/jingYingYiChangInfo"), params, listener);
    }
}
