/*
 * Loads one page of recharge records and passes it to RechargeCostCallback together with the page
 * number that was asked for. Errors appear only as toasts, the server's message for a business
 * error and a fixed text for a network failure, with no view callback.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.contract.RechargeCostApi;
import com.elveria.zx.business.bean.RechargeCostInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.RechargeCostCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class RechargeCostPresenter extends BasePresenter<RechargeCostCallback> {

    private RechargeCostApi repository = new com.elveria.zx.business.api.RechargeCostApi();

    /**
     * 已充值记录
     * @param pageSize  页面大小
     * @param pageNumber    页码
     */
    public void loadRechargeCosts(final int pageSize, final int pageNumber){
        // pageNumber is final so the anonymous callback can capture it and echo it back, e.g. a
        // reply for page 2 arrives as onRechargeCostsLoaded(2, data).
        HashMap<String, String> map = new HashMap<>();
        // Both numbers go out as text, e.g. pageSize 20 becomes "20".
        map.put("pageSize", ""+pageSize);
        map.put("pageNumber", "" + pageNumber);
        repository.loadRechargeCosts(map, new JsonCallback<BaseEntryBean<BaseListBean<RechargeCostInfo>>>(context){
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<RechargeCostInfo>> bean, int id) {
                LoadingDialog2.dismiss();
                if(getView() != null){
                    getView().onRechargeCostsLoaded(pageNumber, bean.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<RechargeCostInfo>> bean, int id) {
                super.onBusinessError(bean, id);
                // The message comes straight from the reply bean, so the toast shows whatever text
                // the server returned.
                ToastUtils.show(context, bean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.show(context, "网络环境差");
            }
        });
    }

}
