/*
 * Loads leave messages in one call, with the result arriving as a single LeaveMessage in a
 * BaseEntryBean rather than as a list.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.LeaveMessage;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface LeaveMessageService {

    void loadLeaveMessages(HashMap<String, String> map, JsonCallback<BaseEntryBean<LeaveMessage>> jsonCallback);
}
