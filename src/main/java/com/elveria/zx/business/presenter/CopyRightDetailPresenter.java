/*
 * Sends one fixed request through a new OrderServiceImpl created on each call. It maps the reply
 * into RechargeCostInfo items for the CostRecodeCallback view. Failures are only toasted and never
 * reach the view.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.OrderServiceImpl;
import com.elveria.zx.business.bean.MyOrderInfo;
import com.elveria.zx.business.bean.OrderInfo;
import com.elveria.zx.business.bean.RechargeCostInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CostRecodeCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 消费记录: the paid orders (xf/q/page, status "1"), each handed to the view as a cost record.
 */
public class CopyRightDetailPresenter extends BasePresenter<CostRecodeCallback> {
    public CopyRightDetailPresenter() {

    }

    public void loadCosts() {
        HashMap<String, String> params = new HashMap<>();
        // Paging is fixed at pageSize "10" and pageNumber "1" on every call, so only the first ten
        // matches are requested.
        params.put("pageSize", "10");
        params.put("pageNumber", "1");
        params.put("status", "1");
        new OrderServiceImpl().loadOrder(params, new JsonCallback<BaseEntryBean<OrderInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<OrderInfo> response, int id) {
                List<RechargeCostInfo> costs = new ArrayList<>();
                // Each MyOrderInfo becomes one RechargeCostInfo, in list order. xf_id is turned
                // into text by concatenation, so 42 becomes "42", while money, type, createtime
                // and number are passed through.
                for (MyOrderInfo order : response.data.list) {
                    costs.add(new RechargeCostInfo(order.xf_id + "", order.money, order.type, order.createtime, order.number));
                }
                // The list is built before the view check, so with no view bound it is simply
                // dropped.
                if (getView() != null) {
                    getView().onCostsLoaded(costs);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<OrderInfo> response, int id) {
                super.onBusinessError(response, id);
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.show(context, "加载数据失败");
            }
        });
    }
}
