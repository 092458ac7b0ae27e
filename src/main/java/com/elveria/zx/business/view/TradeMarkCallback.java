/*
 * Receives one TradeMarkInfo object, and a reset call that takes no arguments.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.TradeMarkInfo;

public interface TradeMarkCallback {
    void onTradeMarkLoaded(TradeMarkInfo tradeMarkInfo);

    void onReset();
}
