/*
 * Receives one SupplyPersonInfo object through its single method.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.SupplyPersonInfo;

public interface SupplyPersonCallback {
    void onSupplyPersonLoaded(SupplyPersonInfo info);
}
