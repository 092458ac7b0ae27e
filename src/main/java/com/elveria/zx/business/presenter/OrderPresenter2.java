/*
 * Loads pages of the user's orders and deletes single orders through an OrderService backed by
 * XfOrderApi. Both operations show a LoadingDialog2 before the request and dismiss it in the
 * success, business-error and failure callbacks. A loaded page is split into its list and
 * totalPages, which go to the view in two separate calls. A successful delete passes the order id
 * back to the view.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.XfOrderApi;
import com.elveria.zx.business.api2.OrderService;
import com.elveria.zx.business.bean.OrderInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.MyOrderCallback2;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的消费订单
 */

public class OrderPresenter2 extends BasePresenter<MyOrderCallback2> {

    // 获取model
    private OrderService model = new XfOrderApi();

    // 加载订单
    public void loadOrders(int pageSize, int pageNumber) {

        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "" + pageSize);
        // Paging values go out as strings; for example, pageSize 10 gives "10".
        params.put("pageNumber", "" + pageNumber);
        // 弹出加载框
        LoadingDialog2.show(context, "正在获取订单信息...");
        model.getOrder(params, new JsonCallback<BaseEntryBean<OrderInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<OrderInfo> response, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    // response.data must be non-null, because both list and totalPages are read
                    // from it. The list is delivered before the page count.
                    getView().onMyOrdersLoaded(response.data.list);
                    getView().onMyOrderCount(response.data.totalPages);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<OrderInfo> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                // A business error only toasts the server message. Unlike onError, it does not
                // call onLoadFailed on the view.
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    // onLoadFailed is sent only when getView() is non-null, but the toast below is
                    // shown either way.
                    getView().onLoadFailed();
                }
                ToastUtils.show(context, "获取订单信息失败");
            }
        });
    }

    /**
     * Deletes one order by id, which the request sends under the key "xiaofeiId". Only whether the
     * call succeeds matters here; the response body is not read.
     */
    public void deleteOrder(String orderId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("xiaofeiId", orderId);
        LoadingDialog2.show(context, "正在删除订单...");
        model.getOrderMap(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    // On success the deleted orderId goes to the view through onMyOrderError, the
                    // only view call this method makes.
                    getView().onMyOrderError(orderId);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                // Both failure paths show the same fixed text and leave the view untouched; any
                // server errorMessage is not shown.
                ToastUtils.show(context, "删除订单失败");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "删除订单失败");
            }
        });
    }
}
