/*
 * Fetches one company by compId through CompanyService and reports back to the CompanyCallback
 * view on every outcome. Success hands over the parsed data, and both a business error and a
 * request failure call release(). Each view call is skipped while getView() returns null, and no
 * loading dialog or toast is shown.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api.CompanyInfoApi;
import com.elveria.zx.business.api2.CompanyService;
import com.elveria.zx.business.view.CompanyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyPresenter extends BasePresenter<CompanyCallback> {

    private CompanyService companyApi = new CompanyInfoApi();

    public void loadCompany(String compId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("compId", compId);
        companyApi.loadCompany(map, new JsonCallback<BaseEntryBean<Company>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<Company> companyBaseEntryBean, int id) {
                // data is passed on without a null check, so onCompanyLoaded must cope with a null
                // company.
                if (getView() != null)
                    getView().onCompanyLoaded(companyBaseEntryBean.data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null)
                    getView().release();
            }

            @Override
            public void onBusinessError(BaseEntryBean<Company> companyBaseEntryBean, int id) {
                super.onBusinessError(companyBaseEntryBean, id);
                if (getView() != null)
                    getView().release();
            }
        });
    }

}
