/*
 * Receives loading state changes and CompanyGongxu items wrapped in a BaseListBean rather than a
 * plain List.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyGongxu;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface CompanyGongxuCallback {
    void onLoadingChanged(boolean loading);

    void onGongxuLoaded(BaseListBean<CompanyGongxu> list);
}
