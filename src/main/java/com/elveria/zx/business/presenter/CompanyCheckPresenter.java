/*
 * Loads the check records for one company and shows them in a CompanyCheckCallback view. The
 * company id goes out as "compId" through a CompanyCheckService. A non-empty list goes to
 * onChecks, a null or empty list to onStatus(true), and business or transport failures to
 * onStatus(false).
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyCheckApi;
import com.elveria.zx.business.api2.CompanyCheckService;
import com.elveria.zx.business.bean.CompanyCheck;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyCheckCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyCheckPresenter extends BasePresenter<CompanyCheckCallback> {

    private CompanyCheckService companyCheckApi = new CompanyCheckApi();

    public void loadCompanyChecks(String compId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", compId);
        companyCheckApi.getCompanyChecks(params, new JsonCallback<BaseEntryBean<List<CompanyCheck>>>(context) {

            @Override
            public void handleSuccess(BaseEntryBean<List<CompanyCheck>> response, int requestCode) {
                if (getView() != null) {
                    // Null and zero-size lists are treated alike, so onChecks is only ever called
                    // with at least one item.
                    if (response.data != null && response.data.size() > 0) {
                        getView().onChecks(response.data);
                    } else {
                        getView().onStatus(true);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The super call runs JsonCallback's own error handling before the view is
                // updated.
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onStatus(false);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<CompanyCheck>> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                if (getView() != null) {
                    getView().onStatus(false);
                }
            }
        });
    }
}
