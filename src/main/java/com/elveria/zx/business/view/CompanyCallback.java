/*
 * Receives one loaded Company object, and a release call that takes no arguments.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.Company;

public interface CompanyCallback {
    void onCompanyLoaded(Company company);

    void release();
}
