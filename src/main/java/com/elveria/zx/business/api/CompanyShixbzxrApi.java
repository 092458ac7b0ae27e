/*
 * Forwards a detail request whose path the caller chooses: loadShixinDetail passes url to
 * ApiUrl.buildUrl, so the endpoint varies per call while the reply is typed as one
 * CompanyShixbzxr.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyShixbzxrApi implements com.elveria.zx.business.api2.CompanyShixinApi {

    @Override
    public void loadShixinDetail(String url, HashMap<String, String> p, JsonCallback<BaseEntryBean<CompanyShixbzxr>> callback) {
        HttpUtils.post(ApiUrl.buildUrl(url), p, callback);
    }
}
