/*
 * Loads a List of CompanyShixbzxr from the fixed company/sxbzxr path; the detail counterpart,
 * CompanyShixbzxrApi, takes its path from the caller instead, and neither class keeps state.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class CompanyShixbzxrListApi implements com.elveria.zx.business.api2.CompanyShixinListApi {

    @Override
    public void loadShixinList(HashMap<String, String> p, JsonCallback<BaseEntryBean<List<CompanyShixbzxr>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/sxbzxr"), p, callback);
    }
}
