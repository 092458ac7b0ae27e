/*
 * Reads account info as a String-to-String map, charge info as ChargeJson and the remainder as
 * AccountRemainder. The three signatures match those in PaymentService, so the same callback types
 * serve both.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.AccountRemainder;
import com.elveria.zx.business.bean.ChargeJson;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface WalletService {

    void loadAccountInfo(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap<String, String>>> jsonCallback);

    void loadChargeInfo(HashMap<String, String> map, JsonCallback<BaseEntryBean<ChargeJson>> jsonCallback);

    void loadAccountRemainder(HashMap<String, String> map, JsonCallback<BaseEntryBean<AccountRemainder>> jsonCallback);
}
