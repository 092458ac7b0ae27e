package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.MyOrderInfo;

import java.util.List;

/**
 * Receives a total count, a list of MyOrderInfo entries, and separate signals for empty data and
 * for retry.
 */
public interface MyOrderCallback {
    void onCountChanged(int totals);

    void onOrdersLoaded(List<MyOrderInfo> moneyRecordInfoList);

    void onEmpty();

    void onRetry();

}
