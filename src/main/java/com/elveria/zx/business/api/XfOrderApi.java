/*
 * Implements OrderService with two plain posts under the xf/ path. getOrder reads xf/q/page into
 * one OrderInfo, and getOrderMap posts to xf/cancel and returns an untyped map.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.OrderInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.OrderService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class XfOrderApi implements OrderService {


    @Override
    public void getOrder(HashMap<String, String> params, JsonCallback<BaseEntryBean<OrderInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("xf/q/page"), params, callback);
    }

    @Override
    public void getOrderMap(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> callback) {
        // Posts to xf/cancel, and the reply is left undecoded as a HashMap.
        HttpUtils.post(ApiUrl.buildUrl("xf/cancel"), params, callback);

    }
}
