/*
 * Delivers a paged IncreaseCompanyInfo list with an int flag, and reports a position together with
 * a success boolean.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.IncreaseCompanyInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface IncreaseCompanyCallback {
    void onListLoaded(int flag, BaseListBean<IncreaseCompanyInfo> data);
    void onStateChanged(int pos, boolean success);
}
