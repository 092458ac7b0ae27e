/*
 * Receives loading state changes and one loaded CompanyTrademark object.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyTrademark;

public interface CompanyTrademarkCallback {
    void onLoadingChanged(boolean loading);

    void onTrademarkLoaded(CompanyTrademark trademark);
}
