/*
 * Fetches the wallet balance and places a payment order through one PaymentService, showing a
 * LoadingDialog2 for each request and closing it on success, on a business error and on a network
 * error alike. Results reach the view only while getView() is non-null, and failures only raise a
 * toast. In submitOrder the branch is chosen by the type the caller passed, not by anything in the
 * reply.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.AccountApi;
import com.elveria.zx.business.api2.PaymentService;
import com.elveria.zx.business.bean.AccountRemainder;
import com.elveria.zx.business.bean.ChargeJson;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.SearchInputCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 开通VIP: the balance (user/accountInfo) and the order (xf/readyPay), as OrderPresenter does for
 * reports. The view gets the balance through onTextEntered, a Ping++ charge through onTextCleared
 * and a paid balance order through onReset.
 */
public class AccountPresenter2 extends BasePresenter<SearchInputCallback> {
    /**
     * Assigned once and never replaced, so both requests go through this same AccountApi instance.
     */
    private PaymentService payModel = new AccountApi();

    //获取钱包余额
    public void loadBalance() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user", "");
        params.put("accountInfo", "");
        // Shown before the request starts. Each of the three callbacks below dismisses it, so the
        // dialog closes whatever the outcome.
        LoadingDialog2.show(context, "正在获取账户余额...");
        payModel.loadPaymentBalance(params, new JsonCallback<BaseEntryBean<AccountRemainder>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<AccountRemainder> response, int id) {
                LoadingDialog2.dismiss();
                // A bare number, e.g. "12.5": the view parses it as a double.
                if (getView() != null && response.data != null) {
                    getView().onTextEntered(String.valueOf(response.data.balance));
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<AccountRemainder> bean, int id) {
                // The base handler runs first, then the dialog closes and the toast is given the
                // server's errorMessage along with the fixed 获取余额失败 text.
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                ToastUtils.showWithFallback(context, bean.errorMessage, "获取余额失败");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                // A network failure has no server message, so only the fixed text is shown.
                ToastUtils.show(context, "获取余额失败");
            }
        });
    }

    //提交订单: money 为所选套餐的价格, type "ye" 为余额支付, "wx"/"alipay" 返回Ping++的charge
    public void submitOrder(String money, final String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("money", money);
        // The same type is sent to the server and also kept as a final for the success branch
        // below.
        params.put("type", type);
        LoadingDialog2.show(context, "正在下单...");
        payModel.loadPaymentCharge(params, new JsonCallback<BaseEntryBean<ChargeJson>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<ChargeJson> response, int id) {
                LoadingDialog2.dismiss();
                // The view may be detached before the reply arrives. Returning here skips both
                // branches, but the dialog has already been closed above.
                if (getView() == null) {
                    return;
                }
                // "ye" is tested before response.data, so a balance order calls onReset even if
                // data is null. Any other type needs data: with type "alipay" and null data the
                // dialog closes and the view gets no callback.
                if ("ye".equals(type)) {
                    getView().onReset();
                } else if (response.data != null) {
                    getView().onTextCleared(response.data.chargeJson);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<ChargeJson> bean, int id) {
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                ToastUtils.showWithFallback(context, bean.errorMessage, "提交订单失败");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "提交订单失败");
            }
        });
    }
}
