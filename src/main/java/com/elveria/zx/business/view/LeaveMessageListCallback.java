/*
 * Declares a LeaveMessageInfo list, refresh completion and a count, but no failure method, unlike
 * LeaveMessageCallback.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.LeaveMessageInfo;

import java.util.List;

public interface LeaveMessageListCallback {
    void onLeaveMessagesLoaded(List<LeaveMessageInfo> messages);

    void onRefreshComplete();

    void onLeaveMessageCount(int count);
}
