/*
 * Sends the same three requests as AccountApi under WalletService names. Two post to xf/readyPay
 * and differ only in the result type their callbacks declare, and one posts to user/accountInfo
 * and is read as AccountRemainder.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.WalletService;
import com.elveria.zx.business.bean.AccountRemainder;
import com.elveria.zx.business.bean.ChargeJson;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class PaymentApi implements WalletService {

    /**
     * Posts to xf/readyPay and reads the reply as a plain string map.
     */
    @Override
    public void loadAccountInfo(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap<String, String>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("xf/readyPay"), body, callback);
    }

    /**
     * Posts to the same xf/readyPay path, reading the reply as ChargeJson instead.
     */
    @Override
    public void loadChargeInfo(HashMap<String, String> body, JsonCallback<BaseEntryBean<ChargeJson>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("xf/readyPay"), body, callback);
    }

    /**
     * Posts to user/accountInfo for an AccountRemainder.
     */
    @Override
    public void loadAccountRemainder(HashMap<String, String> body, JsonCallback<BaseEntryBean<AccountRemainder>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/accountInfo"), body, callback);
    }
}
