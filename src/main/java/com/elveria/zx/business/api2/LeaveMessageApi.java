/*
 * Contract for one LeaveMessage bean plus two loaders whose results are raw HashMaps. Each takes a
 * parameter map and reports only through its callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.LeaveMessage;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface LeaveMessageApi {

    void loadLeaveMessage(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<LeaveMessage>> callback);

    /**
     * Raw HashMap result: entries are unchecked and must be cast; loadLeaveMessageStatsB has the
     * same shape.
     */
    void loadLeaveMessageStatsA(HashMap<String, String> params,
                                JsonCallback<BaseEntryBean<HashMap>> callback);

    void loadLeaveMessageStatsB(HashMap<String, String> params,
                                JsonCallback<BaseEntryBean<HashMap>> callback);

}
