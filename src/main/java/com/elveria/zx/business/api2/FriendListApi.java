/*
 * Contract with the same parameter and result shape as FriendApi.loadFriends, yielding a List of
 * FriendInfo through the callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.FriendInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface FriendListApi {
    void loadFriendList(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<List<FriendInfo>>> callback);
}
