/*
 * Implements CredentialApi with one call. loadCredentialDetail posts the caller's parameters
 * unchanged to company/zzrz_page through HttpUtils.post, and the CredentialDetail reply reaches
 * the caller only through the given callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.CredentialApi;
import com.elveria.zx.business.bean.CredentialDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CredentialServiceImpl implements CredentialApi{
    @Override
    public void loadCredentialDetail(HashMap<String, String> param, final JsonCallback<BaseEntryBean<CredentialDetail>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/zzrz_page"), param, callback);
    }
}
