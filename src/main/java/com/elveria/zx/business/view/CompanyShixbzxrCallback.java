/*
 * Receives loading-indicator changes and one loaded CompanyShixbzxr record.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyShixbzxr;

public interface CompanyShixbzxrCallback {
    void onLoadingChanged(boolean show);

    void onShixbzxrLoaded(CompanyShixbzxr shixbzxr);
}
