/*
 * Fetches the list of supply areas from a SupplyAddressService backed by SupplyCityApi and hands
 * it to the view. When the request ends in a business error or a failure, it calls onReset on the
 * view instead.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.SupplyCityApi;
import com.elveria.zx.business.api2.SupplyAddressService;
import com.elveria.zx.business.bean.SupplyAddressInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.SupplyAddressCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 人力资源地区
 */

public class SupplyAddressPresenter extends BasePresenter<SupplyAddressCallback> {

    // 获取model
    private SupplyAddressService model = new SupplyCityApi();

    // 加载人力资源地区
    public void loadSupplyAddresses() {
        // No parameters are sent. The empty map is still passed because getSupplyAddresses takes
        // one.
        HashMap<String, String> params = new HashMap<>();
        model.getSupplyAddresses(params, new JsonCallback<BaseEntryBean<List<SupplyAddressInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<SupplyAddressInfo>> response, int id) {
                if (getView() != null) {
                    // The list goes to the view without a check, so a null data field arrives at
                    // the view as null.
                    getView().onSupplyAddressesLoaded(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<SupplyAddressInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    // Business errors and request failures are treated alike: no toast is shown
                    // here, and the view only receives onReset.
                    getView().onReset();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onReset();
                }
            }
        });
    }
}
