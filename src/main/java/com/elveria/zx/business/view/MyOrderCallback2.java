/*
 * Receives MyOrderInfo lists, a count, a string error, refresh completion, and a separate
 * argument-free load failure.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.MyOrderInfo;

import java.util.List;

public interface MyOrderCallback2 {
    void onMyOrdersLoaded(List<MyOrderInfo> attentions);

    void onMyOrderCount(int count);

    void onMyOrderError(String error);

    void onRefreshComplete();

    void onLoadFailed();
}
