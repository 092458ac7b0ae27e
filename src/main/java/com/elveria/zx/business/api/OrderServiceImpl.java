/*
 * Implements OrderApi with one call. It posts the caller's parameters unchanged to xf/q/page and
 * delivers the reply to the callback as one OrderInfo.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.OrderApi;
import com.elveria.zx.business.bean.OrderInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class OrderServiceImpl implements OrderApi{
    @Override
    public void loadOrder(HashMap<String, String> param, final JsonCallback<BaseEntryBean<OrderInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("xf/q/page"), param, callback);
    }
}
