/*
 * Loads the list of records for one company through MortgageApiImpl and reports it to a
 * CompanyDcdyCallback view. loadDcdyList sends the id as compId. The callback splits the reply
 * three ways: a non-empty list goes to onDcdyListLoaded, and a null or empty payload becomes
 * onLoadingChanged(true). A business or transport failure becomes onLoadingChanged(false) after
 * the superclass handler runs.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.MortgageApiImpl;
import com.elveria.zx.business.api2.CompanyDcdyService;
import com.elveria.zx.business.bean.CompanyDcdy;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyDcdyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyDcdyListPresenter extends BasePresenter<CompanyDcdyCallback> {
    /**
     * A single repository instance for the presenter's lifetime.
     */
    private CompanyDcdyService repository = new MortgageApiImpl();

    public void loadDcdyList(final String compId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", compId);
        repository.getDcdyList(params, new JsonCallback<BaseEntryBean<List<CompanyDcdy>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<CompanyDcdy>> response, int id) {
                if (getView() != null) {
                    // Both null and size 0 lead to onLoadingChanged(true). A list with one or more
                    // entries, for example size 3, goes to onDcdyListLoaded.
                    if (response.data != null&&response.data.size()>0) {
                        getView().onDcdyListLoaded(response.data);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<CompanyDcdy>> response, int id) {
                // The superclass handler runs first, then the view gets false as the failure
                // signal.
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
