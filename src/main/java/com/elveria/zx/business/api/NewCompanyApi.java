/*
 * Implements IncreaseCompanyService by posting params to company/newComps and decoding the reply
 * as a paged BaseListBean of IncreaseCompanyInfo.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.IncreaseCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.api2.IncreaseCompanyService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class NewCompanyApi implements IncreaseCompanyService {

    @Override
    public void getIncreaseCompanies(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<IncreaseCompanyInfo>>> callback) {
        // Params and callback go straight to HttpUtils.post, and no paging keys are added here.
        HttpUtils.post(ApiUrl.buildUrl("company/newComps"),params,callback);
    }
}
