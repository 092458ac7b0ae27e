/*
 * Listener for loading state changes and for a loaded list of CompanyCopyright records.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyCopyright;

import java.util.List;

public interface CompanyCopyrightCallback {
    void onLoadingChanged(boolean loading);

    void onCopyrightsLoaded(List<CompanyCopyright> list);
}
