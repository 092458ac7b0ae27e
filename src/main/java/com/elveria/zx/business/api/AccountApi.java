/*
 * Sends payment-related requests by posting the caller's body map to fixed server paths through
 * HttpUtils, with the reply handed to the given JsonCallback. Two methods post to the same path
 * and differ only in the result type their callbacks declare.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.PaymentService;
import com.elveria.zx.business.bean.AccountRemainder;
import com.elveria.zx.business.bean.ChargeJson;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class AccountApi implements PaymentService {

    /**
     * Posts to xf/readyPay and reads the reply as a plain string map.
     */
    @Override
    public void loadPaymentInfo(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap<String, String>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("xf/readyPay"), body, callback);
    }

    /**
     * Posts to the same xf/readyPay path as loadPaymentInfo, but the callback is typed for
     * ChargeJson, so one request can be read in two shapes.
     */
    @Override
    public void loadPaymentCharge(HashMap<String, String> body, JsonCallback<BaseEntryBean<ChargeJson>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("xf/readyPay"), body, callback);
    }

    @Override
    public void loadPaymentBalance(HashMap<String, String> body, JsonCallback<BaseEntryBean<AccountRemainder>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/accountInfo"), body, callback);
    }
}
