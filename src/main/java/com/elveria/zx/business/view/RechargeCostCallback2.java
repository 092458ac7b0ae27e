/*
 * Declares separate methods for a loaded RechargeCostInfo list and for an appended one, and
 * reports a count.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.RechargeCostInfo;

import java.util.List;

public interface RechargeCostCallback2 {
    void onRechargeCostsLoaded(List<RechargeCostInfo> costs);

    void onRechargeCostsAppended(List<RechargeCostInfo> costs);

    void onRechargeCostCount(int count);
}
