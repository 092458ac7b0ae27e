/*
 * Runs the payment steps of an order through a PaymentApi model: submitting the order, reading the
 * wallet balance, and submitting a charge whose outcome depends on the payment type. Each request
 * closes a LoadingDialog2 in every callback and reports failure by toast. On success the
 * TextPairCallback view receives onOrderSubmitted, or the balance text through onSecondText. For a
 * charge it receives either onComplete or the charge payload through onFirstText.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.PaymentApi;
import com.elveria.zx.business.api2.WalletService;
import com.elveria.zx.business.bean.AccountRemainder;
import com.elveria.zx.business.bean.ChargeJson;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.TextPairCallback;
import com.elveria.zx.mvp.Presenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class OrderPresenter extends Presenter<TextPairCallback> {
    /**
     * Created in the constructor and shared by all three requests.
     */
    private WalletService orderModel;

    public OrderPresenter() {
        orderModel = new PaymentApi();
    }

    //提交订单信息
    public void submitOrder(String orderNumber, String user, String category) {
        HashMap<String, String> parameters = new HashMap<>();
        // The arguments are renamed on the wire: orderNumber goes out as compId, user as email and
        // category as type.
        parameters.put("compId", orderNumber);
        parameters.put("email", user);
        parameters.put("type", category);
        orderModel.loadAccountInfo(parameters, new JsonCallback<BaseEntryBean<HashMap<String, String>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap<String, String>> response, int id) {
                // The dialog is dismissed before the view check, so it closes even without a bound
                // view.
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onOrderSubmitted();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "提交订单失败");
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap<String, String>> bean, int id) {
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                ToastUtils.showWithFallback(context, bean.errorMessage, "提交订单失败");
            }
        });
    }

    //获取钱包余额
    public void loadBalance() {
        HashMap<String, String> parmeters = new HashMap<>();
        parmeters.put("user", "");
        parmeters.put("accountInfo", "");
        // The dialog opened here is closed in all three callbacks.
        LoadingDialog2.show(context, "正在获取账户余额...");
        orderModel.loadAccountRemainder(parmeters, new JsonCallback<BaseEntryBean<AccountRemainder>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<AccountRemainder> response, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    // The float balance is turned into text with String.valueOf, so 12.5f gives
                    // "12.5" and a whole 100f gives "100.0", not "100".
                    float balance = response.data.balance;
                    getView().onSecondText(String.valueOf(balance));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "获取余额失败");
            }

            @Override
            public void onBusinessError(BaseEntryBean<AccountRemainder> bean, int id) {
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                ToastUtils.showWithFallback(context, bean.errorMessage, "获取余额失败");
            }
        });
    }

    //提交支付订单，"ye" 为余额支付
    public void submitCharge(String number, final String type) {
        HashMap<String, String> parmeter = new HashMap<>();
        // number goes out as compId and type is sent unchanged. type is also captured, as final,
        // for the success branch.
        parmeter.put("compId", number);
        parmeter.put("type", type);
        LoadingDialog2.show(context, "提交订单...");
        orderModel.loadChargeInfo(parmeter, new JsonCallback<BaseEntryBean<ChargeJson>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<ChargeJson> response, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    // type must be non-null because equals is called on it. For "ye" the view gets
                    // onComplete. Any other type hands response.data.chargeJson to the view
                    // through onFirstText.
                    if (type.equals("ye")) {
                        getView().onComplete();
                    } else {
                        getView().onFirstText(response.data.chargeJson);
                    }

                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<ChargeJson> bean, int id) {
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                // Business errors toast the server's errorMessage directly, with no fallback text,
                // unlike the other two methods.
                ToastUtils.show(context, bean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "提交失败");
            }
        });
    }


}
