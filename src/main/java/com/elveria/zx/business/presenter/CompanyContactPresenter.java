/*
 * Loads the contact list for one company and passes it to a CompanyContactCallback view.
 * loadContacts sends the id as compId through a CompanyApi repository. The callback passes a
 * non-null list to onContactsLoaded and reports a null payload as onLoadingChanged(true).
 * Transport and business failures are reported as onLoadingChanged(false) once the JsonCallback
 * superclass handler has run.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyApi;
import com.elveria.zx.business.api2.CompanyInfoApi;
import com.elveria.zx.business.bean.CompanyContact;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyContactCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyContactPresenter extends BasePresenter<CompanyContactCallback> {
    /**
     * A CompanyApi instance held through its CompanyInfoApi interface and reused for each call.
     */
    private CompanyInfoApi repository = new CompanyApi();

    public void loadContacts(final String comId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", comId);
        repository.loadContacts(params, new JsonCallback<BaseEntryBean<List<CompanyContact>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<CompanyContact>> response, int id) {
                if (getView() != null) {
                    // Only null counts as no data here, so an empty list still reaches
                    // onContactsLoaded.
                    if (response.data != null) {
                        getView().onContactsLoaded(response.data);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The superclass handler runs before the view update on both failure paths.
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<CompanyContact>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }
        });
    }
}
