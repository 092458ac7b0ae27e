/*
 * Loads one CompanyGqczDetail by posting the parameters to company/guQuanChuZhiInfo; its list
 * counterpart in CompanyGqczApi uses company/guQuanChuZhi, and this class only forwards the call,
 * holding no state.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyGqczDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyGqczDetailApi implements com.elveria.zx.business.api.contract.CompanyGqczDetailApi {

    @Override
    public void loadGqczDetail(HashMap<String, String> p, JsonCallback<BaseEntryBean<CompanyGqczDetail>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/guQuanChuZhiInfo"), p, callback);
    }
}
