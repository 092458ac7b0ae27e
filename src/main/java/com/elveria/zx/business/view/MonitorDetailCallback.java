/*
 * Declares separate methods for a loaded MonitorDetailInfo list and for an appended one, plus an
 * integer count.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.MonitorDetailInfo;

import java.util.List;

public interface MonitorDetailCallback {
    void onMonitorDetailsLoaded(List<MonitorDetailInfo> details);

    void onMonitorDetailCount(int count);

    void onMonitorDetailsAppended(List<MonitorDetailInfo> details);
}
