/*
 * Implements TopCompanyService by posting params to a company/ path whose last segment the caller
 * supplies. The reply is decoded as a paged list of TopCompanyInfo.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.TopCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.api2.TopCompanyService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class TopCompanyApi implements TopCompanyService {

    @Override
    public void getTopCompanies(String CodeSuffix, HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<TopCompanyInfo>>> callback) {
        // CodeSuffix is concatenated without any check, so a null becomes the text null in the
        // path.
        HttpUtils.post(ApiUrl.buildUrl("company/" + CodeSuffix), params, callback);
    }
}
