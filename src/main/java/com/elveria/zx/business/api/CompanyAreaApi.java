/*
 * Fetches province and city data with a single post to company/newCompAreas, handing the caller's
 * body through and reading the reply as a ProvinceCityInfo.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.ProvinceCityService;
import com.elveria.zx.business.bean.ProvinceCityInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyAreaApi implements ProvinceCityService {

    /**
     * The body map goes out as given, so any query fields must already be in it.
     */
    @Override
    public void loadProvinceCities(HashMap<String, String> body, JsonCallback<BaseEntryBean<ProvinceCityInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/newCompAreas"), body, callback);
    }
}
