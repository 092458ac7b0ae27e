/*
 * Contract for loading one OrderInfo object, delivered wrapped in BaseEntryBean through the
 * callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.OrderInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface OrderApi {
    void loadOrder(HashMap<String, String> params,
                   JsonCallback<BaseEntryBean<OrderInfo>> callback);
}
