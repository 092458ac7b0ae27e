/*
 * Receives loading state changes and a loaded list of CompanyContact entries, through separate
 * methods.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyContact;

import java.util.List;

public interface CompanyContactCallback {
    void onLoadingChanged(boolean loading);

    void onContactsLoaded(List<CompanyContact> list);
}
