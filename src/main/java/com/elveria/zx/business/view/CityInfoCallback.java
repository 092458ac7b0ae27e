/*
 * Receives loaded CityInfo lists, or a separate signal when none are available.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.db.CityInfo;

import java.util.List;

public interface CityInfoCallback {
    void onCitiesLoaded(List<CityInfo> list);

    void onEmpty();

}
