/*
 * Implements UserDataService with six plain posts. getDataDictionary, getRegionData and
 * getIndustryData post to user/bindQQOpenId, user/bindWXOpenId and web/sendMsgCode and return an
 * untyped HashMap. The other three decode typed beans: UserInfo from user/getUserInfo, Basedate
 * from user/baseData, and BaseChooseDataInfo from user/companyBaseData.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.BaseChooseDataInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.Basedate;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.api2.UserDataService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class UserApi implements UserDataService {


    @Override
    public void getDataDictionary(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> callback) {
        // Callers of getDataDictionary reach user/bindQQOpenId, so their params are sent to that
        // path.
        HttpUtils.post(ApiUrl.buildUrl("user/bindQQOpenId"), params, callback);
    }

    @Override
    public void getRegionData(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> callback) {
        // Likewise, getRegionData sends its params to user/bindWXOpenId.
        HttpUtils.post(ApiUrl.buildUrl("user/bindWXOpenId"), params, callback);

    }

    @Override
    public void getIndustryData(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("web/sendMsgCode"), params, callback);
    }

    @Override
    public void getUserInfo(HashMap<String, String> params, JsonCallback<BaseEntryBean<UserInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/getUserInfo"), params, callback);
    }

    @Override
    public void getBaseDate(HashMap<String, String> params, JsonCallback<BaseEntryBean<Basedate>> callback) {
        // Basedate comes from the db bean package, as UserInfo does.
        HttpUtils.post(ApiUrl.buildUrl("user/baseData"), params, callback);
    }

    @Override
    public void getChooseData(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseChooseDataInfo>> callback) {
        // user/companyBaseData fills BaseChooseDataInfo, which is not a db bean.
        HttpUtils.post(ApiUrl.buildUrl("user/companyBaseData"), params, callback);
    }
}
