/*
 * Receives a BaseListBean of CompanyShixbzxr entries, a boolean loading toggle, and an integer
 * count.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface ShixinCallback {
    void onShixinLoaded(BaseListBean<CompanyShixbzxr> baseListBean);

    void setLoading(boolean isLoading);

    void onShixinCount(int count);
}
