/*
 * Receives one CompanySearchZhiJian item rather than a list, plus a boolean loading flag.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanySearchZhiJian;

public interface CompanySearchItemCallback {

    void onCompanySearchItemLoaded(CompanySearchZhiJian companySearchZhiJian);

    void setLoading(boolean isLoading);
}
