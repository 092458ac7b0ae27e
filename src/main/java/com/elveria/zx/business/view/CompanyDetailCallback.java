/*
 * Listener for a company screen: a successful load, two kinds of failure, tab selection, refresh
 * and completion.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.Company;

public interface CompanyDetailCallback {
    void onLoadFailed();

    void onTabSelected(int position);

    void onCompanyLoaded(Company company);

    void onError2();

    void onRefresh();

    void onComplete();
    
}
