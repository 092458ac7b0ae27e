/*
 * Loads supply-and-demand details through two models and reports a contact person to a
 * SupplyPersonCallback. loadSdInfo sends one sdId to SupplyDemandViewApi through the
 * MapDataService getMapData call. loadSupplyPerson sends a user id and company id to
 * CompanyUserInfoApi and forwards the SupplyPersonInfo it receives. Every failure handler only
 * runs the base JsonCallback handling.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyUserInfoApi;
import com.elveria.zx.business.api.SupplyDemandViewApi;
import com.elveria.zx.business.api2.MapDataService;
import com.elveria.zx.business.api2.SupplyPersonService;
import com.elveria.zx.business.bean.SupplyPersonInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.SupplyPersonCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class SupplyPersonPresenter extends BasePresenter<SupplyPersonCallback> {
    /**
     * SupplyDemandViewApi, reached through the MapDataService interface.
     */
    private MapDataService sdModel;
    /**
     * CompanyUserInfoApi, reached through the SupplyPersonService interface.
     */
    private SupplyPersonService supplyModel;

    public SupplyPersonPresenter() {
        sdModel = new SupplyDemandViewApi();
        supplyModel = new CompanyUserInfoApi();
    }

    public void loadSdInfo(String sdId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sdId", sdId);
        sdModel.getMapData(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void loadSupplyPerson(int userId, int compId) {
        HashMap<String, String> params = new HashMap<>();
        // Both ids go out as text, e.g. userId 5 and compId 0 become "5" and "0".
        params.put("userId", userId + "");
        params.put("compId", compId + "");
        supplyModel.getSupplyPerson(params, new JsonCallback<BaseEntryBean<SupplyPersonInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<SupplyPersonInfo> response, int id) {
                // The data is forwarded even when null; only a missing view stops the call.
                if (getView() != null)
                    getView().onSupplyPersonLoaded(response.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<SupplyPersonInfo> response, int id) {
                super.onBusinessError(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
