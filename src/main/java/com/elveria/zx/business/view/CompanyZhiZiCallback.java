/*
 * Receives a count by itself, and also a count together with a BaseListBean of CompanyZhiZiInfo
 * items.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyZhiZiInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface CompanyZhiZiCallback {
    void onCountLoaded(int count);

    void onZhiZiLoaded(int count, BaseListBean<CompanyZhiZiInfo> list);
}
