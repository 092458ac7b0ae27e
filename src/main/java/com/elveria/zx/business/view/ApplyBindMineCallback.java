/*
 * A callback pair for paged loading: both the result and the failure carry the page number they
 * answer.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.ApplyBindMineInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface ApplyBindMineCallback {
    void onListLoaded(int page, BaseListBean<ApplyBindMineInfo> result);

    void onFailed(int page);
}
