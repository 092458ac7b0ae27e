/*
 * Fetches one company list: loadErrors posts the caller's parameters to company/jingYingYiChang
 * and hands the reply, declared as a List of CompanyError, to the callback; the class keeps no
 * state.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyError;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class CompanyErrorApi implements com.elveria.zx.business.api.contract.CompanyErrorApi {

    @Override
    public void loadErrors(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<CompanyError>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/jingYingYiChang"), p, callback);
    }
}
