/*
 * Requests one page of orders with status fixed to "1", showing LoadingDialog2 until any reply
 * arrives. On success the page's list goes to MyOrderCallback through onOrdersLoaded, then the
 * total page count through onCountChanged. A business error shows the server message in a toast. A
 * network failure calls onRetry on the view and also shows a toast.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.OrderServiceImpl;
import com.elveria.zx.business.api2.OrderApi;
import com.elveria.zx.business.bean.OrderInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.MyOrderCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class OrderListPresenter extends BasePresenter<MyOrderCallback> {

    private OrderApi repository = new OrderServiceImpl();


    public void loadOrders(final int pageSize, final int pageNumber){
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", ""+pageSize);
        map.put("pageNumber", "" + pageNumber);
        // Every request filters on this status, and callers cannot choose another.
        map.put("status", "1");
        LoadingDialog2.show(context, "正在获取订单信息...");
        repository.loadOrder(map, new JsonCallback<BaseEntryBean<OrderInfo>>(context){
            @Override
            public void handleSuccess(BaseEntryBean<OrderInfo> bean, int id) {
                LoadingDialog2.dismiss();
                if(getView() != null){
                    // bean.data.list and bean.data.totalPages are read directly, so this path
                    // needs a non-null data payload.
                    getView().onOrdersLoaded(bean.data.list);
                    getView().onCountChanged(bean.data.totalPages);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<OrderInfo> bean, int id) {
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, bean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                if(getView() != null){
                    // onRetry is the only failure callback that reaches the view, while a business
                    // error shows up only as a toast.
                    getView().onRetry();
                }
                ToastUtils.show(context, "获取订单信息失败");
            }
        });
    }

}
