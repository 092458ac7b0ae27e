/*
 * Receives a UserInfo object, single field changes as a string key and value, a reset, and refresh
 * completion.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.db.UserInfo;

public interface UserCallback {
    void onUserLoaded(UserInfo loginInfo);

    void onUserFieldChanged(String key, String value);

    void onReset();

    void onRefreshComplete();
}
