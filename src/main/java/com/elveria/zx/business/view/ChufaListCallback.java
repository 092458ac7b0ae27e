/*
 * Receives loading-indicator changes and the loaded list of CompanyChufa records.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyChufa;

import java.util.List;

public interface ChufaListCallback {
    void onLoadingChanged(boolean show);

    void onChufaListLoaded(List<CompanyChufa> list);
}
