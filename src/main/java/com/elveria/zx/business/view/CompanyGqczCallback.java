/*
 * Receives loading state changes and the loaded list of CompanyGqcz records.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyGqcz;

import java.util.List;

public interface CompanyGqczCallback {
    void onLoadingChanged(boolean loading);

    void onGqczListLoaded(List<CompanyGqcz> list);
}
