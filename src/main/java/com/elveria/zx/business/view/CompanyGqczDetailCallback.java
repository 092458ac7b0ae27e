/*
 * Receives loading state changes and one loaded CompanyGqczDetail object.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyGqczDetail;

public interface CompanyGqczDetailCallback {
    void onLoadingChanged(boolean loading);

    void onDetailLoaded(CompanyGqczDetail detail);
}
