/*
 * Loads a paged list: loadGongxu posts to company/gongxu, the same path
 * CompanyApi.loadDemandSupply uses, and expects a BaseListBean of CompanyGongxu, so a change to
 * that endpoint affects both callers.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyGongxu;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyGongxuApi implements com.elveria.zx.business.api.contract.CompanyGongxuApi {

    @Override
    public void loadGongxu(HashMap<String, String> p, JsonCallback<BaseEntryBean<BaseListBean<CompanyGongxu>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/gongxu"), p, callback);
    }
}
