/*
 * Requests the domain records registered for a company and passes them to a CompanyDomainCallback
 * view. loadDomains sends the id as compId through the shared CompanyInfoApi type. A non-null list
 * goes to onDomainsLoaded, and a null list gives onLoadingChanged(true). Transport and business
 * failures give onLoadingChanged(false), each after its JsonCallback superclass handler.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyApi;
import com.elveria.zx.business.api2.CompanyInfoApi;
import com.elveria.zx.business.bean.CompanyDomain;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyDomainCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyDomainPresenter extends BasePresenter<CompanyDomainCallback> {

    /**
     * The repository is a CompanyApi created with the presenter.
     */
    private CompanyInfoApi repository = new CompanyApi();

    public void loadDomains(String comId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", comId);

        // The reply is parsed as a BaseEntryBean wrapping a list of CompanyDomain.
        repository.loadDomains(params, new JsonCallback<BaseEntryBean<List<CompanyDomain>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<CompanyDomain>> response, int id) {
                if (getView() != null) {
                    // Only null means no data; an empty list still reaches onDomainsLoaded.
                    if (response.data != null) {
                        getView().onDomainsLoaded(response.data);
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
            public void onBusinessError(BaseEntryBean<List<CompanyDomain>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }
        });
    }
}
