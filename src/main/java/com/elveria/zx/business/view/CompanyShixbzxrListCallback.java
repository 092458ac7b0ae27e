/*
 * List counterpart of CompanyShixbzxrCallback: it receives loading changes and a List of
 * CompanyShixbzxr records.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyShixbzxr;

import java.util.List;

public interface CompanyShixbzxrListCallback {
    void onLoadingChanged(boolean show);

    void onShixbzxrListLoaded(List<CompanyShixbzxr> list);
}
