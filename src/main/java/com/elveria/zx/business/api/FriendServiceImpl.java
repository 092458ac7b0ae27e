/*
 * Implements FriendApi with one call. The call sends the same request as
 * FriendListServiceImpl.loadFriendList: same path, same reply type and same 30000L extra argument.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.FriendApi;
import com.elveria.zx.business.bean.FriendInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class FriendServiceImpl implements FriendApi{
    @Override
    public void loadFriends(HashMap<String, String> param, final JsonCallback<BaseEntryBean<List<FriendInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/q/userInfo"), param, callback, Long.valueOf(30000L));
    }
}
