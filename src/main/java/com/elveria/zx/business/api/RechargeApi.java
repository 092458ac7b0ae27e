/*
 * Implements RechargeService with two stateless calls that post the caller's parameters to fixed
 * cz/ paths. loadRechargeCost expects a RechargeCost, and createRechargeOrder posts to cz/readyPay
 * and expects a ChargeJson. Both pass the parsed BaseEntryBean to the given callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.RechargeService;
import com.elveria.zx.business.bean.ChargeJson;
import com.elveria.zx.business.bean.RechargeCost;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class RechargeApi implements RechargeService {
    @Override
    public void loadRechargeCost(HashMap<String, String> params, JsonCallback<BaseEntryBean<RechargeCost>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("cz/q/page"), params, listener);
    }

    @Override
    public void createRechargeOrder(HashMap<String, String> params, JsonCallback<BaseEntryBean<ChargeJson>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("cz/readyPay"), params, listener);
    }
}
