/*
 * Posts the caller's body to message/page and hands the reply, read as a single LeaveMessage, to
 * the given callback; no state is held between calls.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.LeaveMessageService;
import com.elveria.zx.business.bean.LeaveMessage;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class LeaveMessageApi implements LeaveMessageService {

    /**
     * The body goes out unchanged, so any paging fields must already be in it.
     */
    @Override
    public void loadLeaveMessages(HashMap<String, String> body, JsonCallback<BaseEntryBean<LeaveMessage>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("message/page"), body, callback);
    }
}
