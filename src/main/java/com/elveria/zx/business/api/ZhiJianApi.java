/*
 * Implements CompanyZhiJianService by posting params to company/zhijianInfo and decoding one
 * CompanySearchZhiJian object inside BaseEntryBean.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.CompanyZhiJianService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class ZhiJianApi implements CompanyZhiJianService {

    @Override
    public void getZhiJian(HashMap<String, String> params, JsonCallback<BaseEntryBean<CompanySearchZhiJian>> callback) {
        // Plain post with the default timeout; the reply is a single object, not a list.
        HttpUtils.post(ApiUrl.buildUrl("company/zhijianInfo"), params, callback);
    }
}
