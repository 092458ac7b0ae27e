/*
 * Paged TradeMarkInfo listener whose results and loading toggle are both tagged with a page
 * number.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.TradeMarkInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface TradeMarkListCallback {

    void onTradeMarksLoaded(int page, BaseListBean<TradeMarkInfo> baseListBean);

    void setTradeMarkLoading(int tradeMarkPage, boolean isLoading);
}
