/*
 * Receives one loaded CompanyFZLCDataInfo object and a separate refresh signal.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyFZLCDataInfo;

public interface CompanyFZLCCallback {
    void onDataLoaded(CompanyFZLCDataInfo dataInfo);

    void onRefresh();
}
