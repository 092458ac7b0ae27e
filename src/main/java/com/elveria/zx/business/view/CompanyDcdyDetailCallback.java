/*
 * Receives loading state changes and one loaded CompanyDcdyDetail object.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyDcdyDetail;

public interface CompanyDcdyDetailCallback {
    void onLoadingChanged(boolean loading);

    void onDetailLoaded(CompanyDcdyDetail detail);
}
