/*
 * Delivers a UserInfo, a message string, a boolean status, and a completion call that takes no
 * arguments.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.db.UserInfo;

public interface UserInfoCallback {
    void onUserInfo(UserInfo userInfo);
    void onMessage(String message);
    void onStatus(boolean m);
    void onComplete();
}
