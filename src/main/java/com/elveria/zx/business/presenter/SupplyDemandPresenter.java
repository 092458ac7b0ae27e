/*
 * Requests one page of supply-and-demand entries filtered by keyword and type, and reports to a
 * SupplyDemandCallback tagged with the page number that was asked for. On success the list bean
 * goes to the view with that page number. On either failure path the base JsonCallback handling
 * runs and then the loading state for that page is cleared, so the view can tell which page's
 * request ended.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.SupplyDemandSearchApi;
import com.elveria.zx.business.api2.SupplyDemandService;
import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.SupplyDemandCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class SupplyDemandPresenter extends BasePresenter<SupplyDemandCallback> {
    private SupplyDemandService supplyDemandModel;

    public SupplyDemandPresenter() {
        supplyDemandModel = new SupplyDemandSearchApi();
    }


    public void loadSupplyDemands(int pageSize, final int pageNumber, String keyword, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", pageSize + "");
        params.put("pageNumber", pageNumber + "");
        // keyword and type are always sent; concatenating with "" turns a null into the text
        // "null" instead of leaving the key out.
        params.put("keyword", keyword + "");
        params.put("type", type + "");

        supplyDemandModel.getSupplyDemands(params, new JsonCallback<BaseEntryBean<BaseListBean<SupplyDemandInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<SupplyDemandInfo>> response, int id) {
                if (getView() != null)
                    getView().onSupplyDemandsLoaded(pageNumber, response.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<SupplyDemandInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null)
                    getView().setSupplyDemandLoading(pageNumber, false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null)
                    getView().setSupplyDemandLoading(pageNumber, false);
            }
        });

    }
}
