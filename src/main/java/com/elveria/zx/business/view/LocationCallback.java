/*
 * Receives a plain list of LocationInfo entries through its single method.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.db.LocationInfo;

import java.util.List;

public interface LocationCallback {
    void onLocationsLoaded(List<LocationInfo> locations);
}
