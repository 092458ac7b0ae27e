/*
 * List counterpart of CompanyTrademarkCallback: it receives loading changes and CompanyTrademark
 * items wrapped in a BaseListBean.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyTrademark;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface CompanyTrademarkListCallback {
    void onLoadingChanged(boolean loading);

    void onTrademarksLoaded(BaseListBean<CompanyTrademark> list);
}
