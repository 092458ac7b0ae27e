/*
 * Delivers a BaseListBean of CompanyHeiMingDan entries, with no page number, and toggles a boolean
 * loading flag.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyHeiMingDan;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface BlacklistCallback {
    void onBlacklistLoaded(BaseListBean<CompanyHeiMingDan> baseListBean);

    void setLoading(boolean isLoading);
}
