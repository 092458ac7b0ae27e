/*
 * Loads paged RechargeCostInfo records: loadRechargeCosts posts the parameter map to cz/q/page
 * through HttpUtils, and the reply, a BaseListBean inside the BaseEntryBean wrapper, reaches the
 * caller only through the callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.RechargeCostInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class RechargeCostApi implements com.elveria.zx.business.api.contract.RechargeCostApi {

    @Override
    public void loadRechargeCosts(HashMap<String, String> p, JsonCallback<BaseEntryBean<BaseListBean<RechargeCostInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("cz/q/page"), p, callback);
    }
}
