/*
 * Receives paged MonitorCompanyInfo results tagged with their page number, and a total count as a
 * plain int.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.MonitorCompanyInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface MonitorCompanyCallback {
    void onMonitorCompaniesLoaded(int page, BaseListBean<MonitorCompanyInfo> result);

    void onMonitorCompanyCount(int count);
}
