/*
 * Implements UserApi as six calls to user/ paths. Each passes the caller's map and callback
 * unchanged to HttpUtils.post, and the class holds no state. Four calls (login, getUserInfo,
 * loginByQQ, loginByWX) expect a UserInfo reply. loadBaseData expects a Basedate and
 * loadChooseData a BaseChooseDataInfo.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.UserApi;
import com.elveria.zx.business.bean.BaseChooseDataInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.Basedate;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class UserServiceImpl implements UserApi{
    @Override
    public void loadUserInfo(HashMap<String, String> param, JsonCallback<BaseEntryBean<UserInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/login"), param, callback);

    }

    /**
     * Uses the four-argument HttpUtils.post overload with 120000L, four times the 30000L that
     * loadBaseData passes below.
     */
    @Override
    public void loadUserProfile(HashMap<String, String> param, JsonCallback<BaseEntryBean<UserInfo>> callback) {
         HttpUtils.post(ApiUrl.buildUrl("user/getUserInfo"), param, callback, Long.valueOf(120000L));

    }

    @Override
    public void loadBaseData(HashMap<String, String> param, JsonCallback<BaseEntryBean<Basedate>> callback) {
         HttpUtils.post(ApiUrl.buildUrl("user/baseData"), param, callback, Long.valueOf(30000L));

    }

    @Override
    public void loadChooseData(HashMap<String, String> param, JsonCallback<BaseEntryBean<BaseChooseDataInfo>> callback) {
         HttpUtils.post(ApiUrl.buildUrl("user/companyBaseData"), param, callback);

    }

    /**
     * Posts to user/loginByQQ. loadUserAccount below uses user/loginByWX, and both parse the same
     * UserInfo reply type as the user/login call.
     */
    @Override
    public void loadUserSettings(HashMap<String, String> param, JsonCallback<BaseEntryBean<UserInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/loginByQQ"), param, callback);
    }

    @Override
    public void loadUserAccount(HashMap<String, String> param, JsonCallback<BaseEntryBean<UserInfo>> callback) {
         HttpUtils.post(ApiUrl.buildUrl("user/loginByWX"), param, callback);

    }
}
