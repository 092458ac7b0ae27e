/*
 * Loads, updates and saves user info. Load and update answer with a UserInfo bean, and save
 * answers with a raw HashMap.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface UserInfoService {
    /**
     * Has the same signature as UserProfileService.loadUserInfo, so a class implementing both
     * interfaces needs only one body.
     */
    void loadUserInfo(HashMap<String, String> map, JsonCallback<BaseEntryBean<UserInfo>> jsonCallback);

    void updateUserInfo(HashMap<String, String> map, JsonCallback<BaseEntryBean<UserInfo>> jsonCallback);

    void saveUserInfo(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);
}
