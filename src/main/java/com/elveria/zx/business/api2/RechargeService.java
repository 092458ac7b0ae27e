/*
 * Reads the recharge cost and creates a recharge order. The order answer is a ChargeJson, the same
 * type PaymentService and WalletService use for charge info.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.ChargeJson;
import com.elveria.zx.business.bean.RechargeCost;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface RechargeService {

    void loadRechargeCost(HashMap<String, String> map, JsonCallback<BaseEntryBean<RechargeCost>> jsonCallback);

    void createRechargeOrder(HashMap<String, String> map, JsonCallback<BaseEntryBean<ChargeJson>> jsonCallback);
}
