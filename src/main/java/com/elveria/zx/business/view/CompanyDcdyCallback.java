/*
 * Receives loading state changes and the loaded list of CompanyDcdy records.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyDcdy;

import java.util.List;

public interface CompanyDcdyCallback {
    void onLoadingChanged(boolean loading);

    void onDcdyListLoaded(List<CompanyDcdy> list);
}
