/*
 * Receives a loaded list of AllCityIncreaseInfo items, and a separate call when a refresh
 * completes.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.AllCityIncreaseInfo;

import java.util.List;

public interface AllCityIncreaseCallback {
    void onAllCityIncreasesLoaded(List<AllCityIncreaseInfo> allCityIncreaseInfos);

    void onRefreshComplete();
}
