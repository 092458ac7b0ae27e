/*
 * Receives loading state changes and the loaded list of CompanyDomain entries, through separate
 * methods.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyDomain;

import java.util.List;

public interface CompanyDomainCallback {
    void onLoadingChanged(boolean loading);

    void onDomainsLoaded(List<CompanyDomain> list);
}
