/*
 * Implements UserInfoService by passing each call's parameter map and callback unchanged to
 * HttpUtils.post, against a fixed path built with ApiUrl.buildUrl. No state is kept, and results
 * arrive only through the callback.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.UserInfoService;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class AccountApi2 implements UserInfoService {
    @Override
    public void loadUserInfo(HashMap<String, String> params, JsonCallback<BaseEntryBean<UserInfo>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("user/register"), params, listener);
    }
    @Override
    public void updateUserInfo(HashMap<String, String> params, JsonCallback<BaseEntryBean<UserInfo>> listener) {
        HttpUtils.post(ApiUrl.buildUrl("user/resetPassword"), params, listener);
    }
    @Override
    public void saveUserInfo(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> listener) {
        // Unlike the other two methods, the callback here expects a raw HashMap payload rather
        // than a UserInfo bean, so fields are read by key.
        HttpUtils.post(ApiUrl.buildUrl("web/sendMsgCode"), params, listener);
    }
}
