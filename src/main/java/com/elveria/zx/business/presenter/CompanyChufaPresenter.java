/*
 * Loads the CompanyChufa list for one company into a ChufaListCallback view. compId goes through a
 * CompanyChufaService, and a non-empty list is delivered with onChufaListLoaded. Other outcomes
 * are reported through onLoadingChanged: true for a null or empty list, and false for business or
 * transport errors.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyPenaltyApi;
import com.elveria.zx.business.api2.CompanyChufaService;
import com.elveria.zx.business.bean.CompanyChufa;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.ChufaListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyChufaPresenter extends BasePresenter<ChufaListCallback> {

    private CompanyChufaService companyChufaApi = new CompanyPenaltyApi();

    public void loadCompanyChufa(String compId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", compId);
        companyChufaApi.getChufaList(params, new JsonCallback<BaseEntryBean<List<CompanyChufa>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<CompanyChufa>> response, int requestCode) {
                if (getView() != null) {
                    // Checking for null first keeps size() from being called on a missing payload.
                    if (response.data != null && response.data.size() > 0) {
                        getView().onChufaListLoaded(response.data);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<CompanyChufa>> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                if (getView() != null) {
                    // false here separates a failed request from the empty case above, which
                    // passes true.
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }
        });
    }
}
