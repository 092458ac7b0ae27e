/*
 * Implements SupplyPersonService with two calls that both decode into SupplyPersonInfo, one from
 * company/companyUserInfo and one from company/telUserInfo. Both use postWithTimeout with the same
 * value of 20000 instead of the default post.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.SupplyPersonInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.SupplyPersonService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyUserInfoApi implements SupplyPersonService {

    @Override
    public void getSupplyPerson(HashMap<String, String> params, JsonCallback<BaseEntryBean<SupplyPersonInfo>> callback) {
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("company/companyUserInfo"), params,callback,20000L);
    }

    @Override
    public void getSupplyPersonDetail(HashMap<String, String> params, JsonCallback<BaseEntryBean<SupplyPersonInfo>> callback) {
        // Uses the same bean type and timeout as getSupplyPerson; only the path differs.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("company/telUserInfo"), params,callback,20000L);
    }
}
