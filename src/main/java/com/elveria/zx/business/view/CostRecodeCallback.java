package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.RechargeCostInfo;

import java.util.List;

/**
 * The spending log's records, one page.
 */
public interface CostRecodeCallback {
    void onCostsLoaded(List<RechargeCostInfo> costs);
}
