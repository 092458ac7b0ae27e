/*
 * Receives SupplyCompanyInfo lists, string errors, a reset, and refresh completion, each through
 * its own method.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.SupplyCompanyInfo;

import java.util.List;

public interface SupplyCompanyCallback {
    void onSupplyCompaniesLoaded(List<SupplyCompanyInfo> companies);
    void onSupplyCompanyError(String error);
    void onReset();
    void onRefreshComplete();
}
