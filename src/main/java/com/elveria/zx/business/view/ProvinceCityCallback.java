/*
 * Receives one selected ProvinceCityInfo, and a reset call that takes no arguments.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.ProvinceCityInfo;

public interface ProvinceCityCallback {
    void onProvinceCitySelected(ProvinceCityInfo provinceCityInfo);

    void onReset();
}
