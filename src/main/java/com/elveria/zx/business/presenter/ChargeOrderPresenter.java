/*
 * Creates a recharge order through RechargeApi for a TextOnlyCallback view. createOrder sends type
 * and money and shows a loading dialog, which each of the three callback paths closes. On success
 * the order's chargeJson string goes to onTextOnlyEntered; business or network failures show a
 * toast instead.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.RechargeApi;
import com.elveria.zx.business.api2.RechargeService;
import com.elveria.zx.business.bean.ChargeJson;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.TextOnlyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class ChargeOrderPresenter extends BasePresenter<TextOnlyCallback> {

    private RechargeService api;

    public ChargeOrderPresenter() {
        api = new RechargeApi();
    }

    /**
     * 创建充值订单
     */
    public void createOrder(String type, String money) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("money", money);
        LoadingDialog2.show(context, "提交订单...");
        api.createRechargeOrder(params, new JsonCallback<BaseEntryBean<ChargeJson>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<ChargeJson> response, int id) {
                LoadingDialog2.dismiss();
                // Reads response.data.chargeJson, so a successful response is expected to carry
                // data.
                if (getView() != null) getView().onTextOnlyEntered(response.data.chargeJson);
            }

            @Override
            public void onBusinessError(BaseEntryBean<ChargeJson> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                // Shows the server's errorMessage as it is, whereas network errors below use a
                // fixed submit-failed text.
                ToastUtils.show(context, response.errorMessage);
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
