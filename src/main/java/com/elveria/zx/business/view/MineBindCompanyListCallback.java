/*
 * Receives a plain, unpaged list of MineBindCompanyInfo entries in one call.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.MineBindCompanyInfo;

import java.util.List;

public interface MineBindCompanyListCallback {
    void onBindCompaniesListLoaded(List<MineBindCompanyInfo> result);
}
