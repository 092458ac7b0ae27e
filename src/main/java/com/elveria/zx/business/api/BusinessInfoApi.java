/*
 * Implements BusinessInfoService with one call. It posts the given parameters to company/busInfo
 * and gives the callback a single BusinessInfo object wrapped in BaseEntryBean.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.BusinessInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.BusinessInfoService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class BusinessInfoApi implements BusinessInfoService {

    @Override
    public void getBusinessInfo(HashMap<String, String> params, JsonCallback<BaseEntryBean<BusinessInfo>> callback) {
        // Uses the default post rather than postWithTimeout.
        HttpUtils.post(ApiUrl.buildUrl("company/busInfo"), params, callback);

    }
}
