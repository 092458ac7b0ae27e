/*
 * Fetches a single detail record by its dcdyId and gives it to a CompanyDcdyDetailCallback view.
 * The id is the only request parameter sent through the CompanyMortgageDetailApi repository. A
 * non-null record goes to onDetailLoaded and a null record becomes onLoadingChanged(true). A
 * business or transport failure becomes onLoadingChanged(false) after the JsonCallback superclass
 * handler.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyMortgageDetailApi;
import com.elveria.zx.business.api2.CompanyDcdyDetailService;
import com.elveria.zx.business.bean.CompanyDcdyDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyDcdyDetailCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyDcdyDetailPresenter extends BasePresenter<CompanyDcdyDetailCallback> {
    /**
     * The repository is created with the presenter and used for each detail request.
     */
    private CompanyDcdyDetailService repository = new CompanyMortgageDetailApi();

    public void loadDcdyDetail(final String dcdyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("dcdyId", dcdyId);
        repository.getDcdyDetail(params, new JsonCallback<BaseEntryBean<CompanyDcdyDetail>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<CompanyDcdyDetail> response, int id) {
                if (getView() != null) {
                    // Each branch runs only when getView() is non-null, so a reply with no view
                    // attached is ignored.
                    if (response.data != null) {
                        getView().onDetailLoaded(response.data);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CompanyDcdyDetail> response, int id) {
                // Business errors and transport errors end in the same view call, so the view
                // cannot tell them apart.
                super.onBusinessError(response, id);
                if (getView() != null) {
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
