/*
 * Implements FriendListApi with one call that posts the caller's parameters to user/q/userInfo and
 * expects a list of FriendInfo.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.FriendListApi;
import com.elveria.zx.business.bean.FriendInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class FriendListServiceImpl implements FriendListApi{
    /**
     * Uses the four-argument HttpUtils.post overload with 30000L as the extra argument.
     */
    @Override
    public void loadFriendList(HashMap<String, String> param, final JsonCallback<BaseEntryBean<List<FriendInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/q/userInfo"), param, callback, Long.valueOf(30000L));
    }
}
