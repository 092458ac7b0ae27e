/*
 * Implements CompanyDcdyService by sending a POST request; because getDcdyList returns void, the
 * caller receives the List<CompanyDcdy> result only through the supplied callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.CompanyDcdyService;
import com.elveria.zx.business.bean.CompanyDcdy;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class MortgageApiImpl implements CompanyDcdyService{
    @Override
    public void getDcdyList(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<CompanyDcdy>>> callback) {
        // The relative path is turned into a full URL by ApiUrl.buildUrl, and params and callback
        // are passed on unchanged.
        HttpUtils.post(ApiUrl.buildUrl("company/dongChanDiYa"),params,callback);
    }
}
