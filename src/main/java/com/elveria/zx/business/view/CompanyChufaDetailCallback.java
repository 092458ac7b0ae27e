/*
 * Receives loading state changes and one loaded CompanyChufaDetail object.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyChufaDetail;

public interface CompanyChufaDetailCallback {
    void onLoadingChanged(boolean loading);

    void onDetailLoaded(CompanyChufaDetail detail);
}
