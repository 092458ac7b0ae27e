/*
 * Loads the supply classification list for one type code and hands it to a ClassifySupplyCallback
 * view. The code is sent as the "type" parameter through a SupplyClassifyService. The asynchronous
 * reply either delivers the list or tells the view to clear itself.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.SupplyClassifyApi;
import com.elveria.zx.business.api2.SupplyClassifyService;
import com.elveria.zx.business.bean.ClassifySupplyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.ClassifySupplyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ClassifySupplyPresenter extends BasePresenter<ClassifySupplyCallback> {

    private SupplyClassifyService classifyApi = new SupplyClassifyApi();

    public void loadClassifySupply(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", code);
        classifyApi.getClassifySupplies(params, new JsonCallback<BaseEntryBean<List<ClassifySupplyInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<ClassifySupplyInfo>> response, int requestCode) {
                if (getView() != null) {
                    // The list is passed as received, with no null or empty check, so the view
                    // must accept a null or empty list.
                    getView().onClassifications(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<ClassifySupplyInfo>> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                if (getView() != null) {
                    // Business errors and transport errors both end in onCleared, after the base
                    // JsonCallback handling has run through the super call.
                    getView().onCleared();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onCleared();
                }
            }
        });
    }
}
