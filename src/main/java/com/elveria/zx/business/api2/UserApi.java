/*
 * Contract for user-related loaders, each taking a parameter map and reporting only through a
 * callback. Four of the six yield the same UserInfo bean, so callers tell those results apart by
 * the call they made, not by type. loadBaseData yields Basedate, and loadChooseData yields
 * BaseChooseDataInfo.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.BaseChooseDataInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.Basedate;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface UserApi {
    /**
     * loadUserProfile, loadUserSettings and loadUserAccount share this exact signature shape.
     */
    void loadUserInfo(HashMap<String, String> params,
                      JsonCallback<BaseEntryBean<UserInfo>> callback);

    void loadUserProfile(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<UserInfo>> callback);

    /**
     * The Basedate bean comes from the db bean package, unlike BaseChooseDataInfo.
     */
    void loadBaseData(HashMap<String, String> params,
                      JsonCallback<BaseEntryBean<Basedate>> callback);

    void loadChooseData(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<BaseChooseDataInfo>> callback);

    void loadUserSettings(HashMap<String, String> params,
                      JsonCallback<BaseEntryBean<UserInfo>> callback);

    void loadUserAccount(HashMap<String, String> params,
                      JsonCallback<BaseEntryBean<UserInfo>> callback);

}
