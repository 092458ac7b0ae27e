/*
 * Receives one SupplyPersonInfo, as SupplyPersonCallback does, plus a reset.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.SupplyPersonInfo;

public interface SupplyPersonDetailCallback {
    void onSupplyPersonLoaded(SupplyPersonInfo info);

    void onReset();
}
