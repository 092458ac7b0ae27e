/*
 * Implements SupplyClassifyService by posting params to supply-demand/sorts and decoding a plain
 * List of ClassifySupplyInfo inside BaseEntryBean.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.ClassifySupplyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.SupplyClassifyService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class SupplyClassifyApi implements SupplyClassifyService {


    @Override
    public void getClassifySupplies(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<ClassifySupplyInfo>>> callback) {
        // Uses postWithTimeout with 20000, the same value as the city and view calls.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("supply-demand/sorts"), params, callback, 20000L);
    }
}
