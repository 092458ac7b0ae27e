/*
 * Declares two order calls with the same parameters. getOrder yields a typed OrderInfo, while
 * getOrderMap yields a raw HashMap whose fields the caller reads by key.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.OrderInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 订单返回
 */
public interface OrderService {

    void getOrder(HashMap<String, String> params,
                  JsonCallback<BaseEntryBean<OrderInfo>> callback);

    void getOrderMap(HashMap<String, String> params,
                     JsonCallback<BaseEntryBean<HashMap>> callback);

}
