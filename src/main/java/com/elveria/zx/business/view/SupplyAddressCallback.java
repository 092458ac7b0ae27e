/*
 * Receives a list of SupplyAddressInfo entries, and a reset call that takes no arguments.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.SupplyAddressInfo;

import java.util.List;

public interface SupplyAddressCallback {
    void onSupplyAddressesLoaded(List<SupplyAddressInfo> addresses);

    void onReset();
}
