/*
 * Implements SupplyCompanyService with two stateless calls under supply-demand/.
 * loadSupplyCompanies posts to comps and expects a plain List of SupplyCompanyInfo.
 * submitSupplyCompany posts to add with a 20000 timeout and expects an untyped HashMap payload.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.SupplyCompanyService;
import com.elveria.zx.business.bean.SupplyCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class SupplyApi implements SupplyCompanyService {
    @Override
    public void loadSupplyCompanies(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<SupplyCompanyInfo>>> listener){
        HttpUtils.post(ApiUrl.buildUrl("supply-demand/comps"), params, listener);
    }
    @Override
    public void submitSupplyCompany(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> listener) {
        HttpUtils.postWithTimeout(ApiUrl.buildUrl("supply-demand/add"),params,listener, Long.valueOf(20000L));

    }
}
