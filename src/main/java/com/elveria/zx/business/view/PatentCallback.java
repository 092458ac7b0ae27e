/*
 * Receives a BaseListBean of CompanyPatent items without a page number, plus a boolean loading
 * state.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface PatentCallback {

    void onPatentsLoaded(BaseListBean<CompanyPatent> baseListBean);

    void setLoading(boolean isLoading);
}
