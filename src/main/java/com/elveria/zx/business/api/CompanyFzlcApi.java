/*
 * Requests one data object: loadFzlcData posts the parameter map to company/fzlc, and the callback
 * receives a single CompanyFZLCDataInfo in the BaseEntryBean wrapper; no state is kept here.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyFZLCDataInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyFzlcApi implements com.elveria.zx.business.api.contract.CompanyFzlcApi {

    @Override
    public void loadFzlcData(HashMap<String, String> p, JsonCallback<BaseEntryBean<CompanyFZLCDataInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/fzlc"), p, callback);
    }
}
