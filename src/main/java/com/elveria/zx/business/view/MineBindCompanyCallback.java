/*
 * Receives paged MineBindCompanyInfo results with their page number, and the int id of a removed
 * binding.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.MineBindCompanyInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface MineBindCompanyCallback {
    void onBindCompaniesLoaded(int page, BaseListBean<MineBindCompanyInfo> result);

    void onBindCompanyRemoved(int id);
}
