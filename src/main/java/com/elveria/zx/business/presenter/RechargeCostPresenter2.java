/*
 * Pages through the user's recharge cost records via RechargeApi for a RechargeCostCallback2 view.
 * Both methods send the same pageSize and pageNumber request and show a loading dialog that is
 * closed on every outcome. loadCostPageWithTotal hands the view the page and then the total page
 * count; loadCostPage passes only the page, to onRechargeCostsAppended.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.RechargeApi;
import com.elveria.zx.business.api2.RechargeService;
import com.elveria.zx.business.bean.RechargeCost;
import com.elveria.zx.business.bean.RechargeCostInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.RechargeCostCallback2;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class RechargeCostPresenter2 extends BasePresenter<RechargeCostCallback2> {

    /**
     * The service is created when the field is initialised, not in a constructor, so it exists
     * before any load call.
     */
    private RechargeService api = new RechargeApi();

    /**
     * 获取用户费用列表
     */
    public void loadCostPageWithTotal(int rows, int page) {
        HashMap<String, String> params = new HashMap<>();
        // The numbers are sent as strings; for example, rows 20 and page 3 become pageSize "20"
        // and pageNumber "3".
        params.put("pageSize", "" + rows);
        params.put("pageNumber", "" + page);
        LoadingDialog2.show(context, "正在加载数据...");
        api.loadRechargeCost(params, new JsonCallback<BaseEntryBean<RechargeCost>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<RechargeCost> response, int id) {
                LoadingDialog2.dismiss();
                List<RechargeCostInfo> list = response.data.list;
                // totalPages is a boxed Integer passed on as it is; the view receives the list
                // first, then this count.
                Integer total = response.data.totalPages;
                if (getView() != null) {
                    getView().onRechargeCostsLoaded(list);
                    getView().onRechargeCostCount(total);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<RechargeCost> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                // Business errors show the server's errorMessage; network errors show a fixed
                // load-failed text.
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载数据失败");
            }
        });
    }

    /**
     * 获取用户费用列表
     */
    public void loadCostPage(int rows, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "" + rows);
        params.put("pageNumber", "" + page);
        LoadingDialog2.show(context, "正在加载数据...");
        // Sends the same request as loadCostPageWithTotal, but totalPages is never read.
        api.loadRechargeCost(params, new JsonCallback<BaseEntryBean<RechargeCost>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<RechargeCost> response, int id) {
                LoadingDialog2.dismiss();
                List<RechargeCostInfo> list = response.data.list;
                if (getView() != null) {
                    // The page goes to onRechargeCostsAppended, not onRechargeCostsLoaded, and no
                    // count call follows.
                    getView().onRechargeCostsAppended(list);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<RechargeCost> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载数据失败");
            }
        });
    }

}
