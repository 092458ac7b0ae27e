/*
 * Loads one company's details by posting the caller's body to company/info and reading the reply
 * as a Company through the given callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.CompanyService;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyInfoApi implements CompanyService {

    @Override
    public void loadCompany(HashMap<String, String> body, JsonCallback<BaseEntryBean<Company>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/info"), body, callback);
    }

}
