/*
 * Implements LeaveMessageApi by passing the caller's map and callback to HttpUtils.post under
 * message/ paths. One paged read returns a LeaveMessage, and two further calls return raw
 * HashMaps.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.LeaveMessageApi;
import com.elveria.zx.business.bean.LeaveMessage;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class MessageServiceImpl implements LeaveMessageApi{
    @Override
    public void loadLeaveMessage(HashMap<String, String> param, JsonCallback<BaseEntryBean<LeaveMessage>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("message/page"), param, callback);
    }

    /**
     * Posts to message/reply; the result comes back as a raw HashMap.
     */
    @Override
    public void loadLeaveMessageStatsA(HashMap<String, String> param, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("message/reply"), param, callback);
    }

    /**
     * Posts to message/signRead, the message counterpart of the comment/signRead path in
     * CommentServiceImpl.
     */
    @Override
    public void loadLeaveMessageStatsB(HashMap<String, String> param, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("message/signRead"), param, callback);
    }
}
