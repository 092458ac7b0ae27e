/*
 * Loads one error record by id and hands it to the view. loadCompanyError wraps the id in a
 * parameter map and sends it through the error service. In the asynchronous callbacks it either
 * delivers the record or updates the loading state, and every callback skips the view when
 * getView() is null.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyErrorApi2;
import com.elveria.zx.business.api2.CompanyErrorService;
import com.elveria.zx.business.bean.CompanyError;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyErrorCallback2;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyErrorPresenter2 extends BasePresenter<CompanyErrorCallback2> {
    private CompanyErrorService companyErrorRepository;

    public CompanyErrorPresenter2() {
        this.companyErrorRepository = new CompanyErrorApi2();
    }

    public void loadCompanyError(String id) {
        HashMap<String, String> map = new HashMap<>();
        // The id is sent under the key "id". A null id is put into the map as it is.
        map.put("id", id);
        companyErrorRepository.loadCompanyError(map, new JsonCallback<BaseEntryBean<CompanyError>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<CompanyError> response, int id) {
                if (getView() == null) return;
                if (response.data != null) {
                    getView().onCompanyErrorLoaded(response.data);
                } else {
                    getView().setLoading(true);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CompanyError> response, int id) {
                // Both failure paths run the base handling first and then switch the view's
                // loading state off.
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }
}
