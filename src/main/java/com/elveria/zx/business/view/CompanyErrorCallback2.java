/*
 * Receives a single CompanyError object, and toggles a boolean loading state.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyError;

public interface CompanyErrorCallback2 {
    void onCompanyErrorLoaded(CompanyError companyError);

    void setLoading(boolean isLoading);
}
