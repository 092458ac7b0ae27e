/*
 * Receives loading state changes and CompanyNews items wrapped in a BaseListBean rather than a
 * List.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyNews;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface CompanyNewsCallback {
    void onLoadingChanged(boolean loading);

    void onNewsLoaded(BaseListBean<CompanyNews> list);
}
