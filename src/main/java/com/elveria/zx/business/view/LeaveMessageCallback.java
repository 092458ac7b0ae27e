/*
 * Receives leave messages as a list, their count, refresh completion, and a load failure call that
 * carries no detail.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.LeaveMessageInfo;

import java.util.List;

public interface LeaveMessageCallback {
    void onLeaveMessageCount(int count);

    void onLeaveMessagesLoaded(List<LeaveMessageInfo> messages);

    void onRefreshComplete();

    void onLoadFailed();
}
