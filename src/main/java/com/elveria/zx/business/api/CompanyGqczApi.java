/*
 * Loads a List of CompanyGqcz records by posting the parameter map to company/guQuanChuZhi;
 * CompanyGqczDetailApi posts to company/guQuanChuZhiInfo for a single detail object.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyGqcz;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class CompanyGqczApi implements com.elveria.zx.business.api.contract.CompanyGqczApi {

    @Override
    public void loadGqcz(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<CompanyGqcz>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/guQuanChuZhi"), p, callback);
    }
}
