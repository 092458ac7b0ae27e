/*
 * Implements SupplyDemandService by posting params to supply-demand/search and decoding a paged
 * BaseListBean of SupplyDemandInfo.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.api2.SupplyDemandService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class SupplyDemandSearchApi implements SupplyDemandService {


    @Override
    public void getSupplyDemands(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<SupplyDemandInfo>>> callback) {
        // 30000 is higher than the 20000 given to the other supply-demand calls, so this request
        // has longer before it times out.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("supply-demand/search"), params, callback, 30000L);
    }
}
