/*
 * Receives loading state changes and one loaded CompanyPatent object.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyPatent;

public interface CompanyPatentCallback {
    void onLoadingChanged(boolean loading);

    void onPatentLoaded(CompanyPatent patent);
}
