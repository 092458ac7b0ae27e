/*
 * List counterpart of CompanyPatentCallback: it receives loading changes and CompanyPatent items
 * wrapped in a BaseListBean.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface CompanyPatentListCallback {
    void onLoadingChanged(boolean loading);

    void onPatentsLoaded(BaseListBean<CompanyPatent> list);
}
