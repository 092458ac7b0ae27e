/*
 * Receives loading state changes and the loaded list of CompanyProduct entries, through separate
 * methods.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyProduct;

import java.util.List;

public interface CompanyProductCallback {
    void onLoadingChanged(boolean loading);

    void onProductsLoaded(List<CompanyProduct> list);
}
