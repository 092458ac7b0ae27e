/*
 * Reads payment info as a String-to-String map, a charge as ChargeJson and the balance as
 * AccountRemainder. WalletService declares the same three signatures under other names, so the
 * same callback types fit either interface.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.AccountRemainder;
import com.elveria.zx.business.bean.ChargeJson;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface PaymentService {

    void loadPaymentInfo(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap<String, String>>> jsonCallback);

    void loadPaymentCharge(HashMap<String, String> map, JsonCallback<BaseEntryBean<ChargeJson>> jsonCallback);

    void loadPaymentBalance(HashMap<String, String> map, JsonCallback<BaseEntryBean<AccountRemainder>> jsonCallback);
}
