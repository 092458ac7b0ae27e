/*
 * Requests a list of BuyReport entries and passes it to a BuyReportCallback view through
 * onReports. Business errors toast the server message, and transport errors toast a fixed failure
 * text. Every callback dismisses LoadingDialog2, which this method itself does not open.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.BuyReportService;
import com.elveria.zx.business.api.BuyReportApi;
import com.elveria.zx.business.bean.BuyReport;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.BuyReportCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BuyReportPresenter extends BasePresenter<BuyReportCallback> {

    private BuyReportService buyReportApi = new BuyReportApi();

    public void loadBuyReports() {
        HashMap<String, String> info = new HashMap<>();
        // Both keys are sent with empty strings as values, so only their presence is supplied.
        info.put("common", "");
        info.put("tempList", "");
        buyReportApi.getBuyReports(info, new JsonCallback<BaseEntryBean<List<BuyReport>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<BuyReport>> response, int requestId) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    // The list is forwarded as received, including null when the response has no
                    // data.
                    getView().onReports(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<BuyReport>> response, int requestId) {
                super.onBusinessError(response, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "获取样本信息失败");
            }
        });
    }


}
