/*
 * Receives a BaseListBean of QianShui items, a boolean loading toggle, and the total count as an
 * int.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface QianShuiCallback {
    void onQianShuiLoaded(BaseListBean<QianShui> baseListBean);

    void setLoading(boolean isLoading);

    void onQianShuiCount(int count);
}
