/*
 * Implements SupplyAddressService by posting params to supply-demand/city with postWithTimeout and
 * decoding a plain List of SupplyAddressInfo inside BaseEntryBean.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.SupplyAddressInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.SupplyAddressService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class SupplyCityApi implements SupplyAddressService {

    @Override
    public void getSupplyAddresses(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<SupplyAddressInfo>>> callback) {
        // Passes 20000 as the timeout, like every supply-demand call here except search.
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("supply-demand/city"), params, callback, 20000L);
    }
}
