/*
 * Implements MapDataService by posting params to supply-demand/view and passing the reply to the
 * callback as an untyped HashMap.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.MapDataService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class SupplyDemandViewApi implements MapDataService {

    @Override
    public void getMapData(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> callback) {
        // Shares the 20000 timeout with the city and sorts calls.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("supply-demand/view"), params, callback, 20000L);
    }
}
