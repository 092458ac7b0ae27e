/*
 * Receives loading state changes and the loaded list of CompanyError records.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyError;

import java.util.List;

public interface CompanyErrorCallback {
    void onLoadingChanged(boolean loading);

    void onErrorsLoaded(List<CompanyError> list);
}
