/*
 * Paged listener for CompanySearchError results: both the results and the loading toggle carry a
 * page number, and a separate method reports the count.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface CompanySearchErrorCallback {

    void onSearchErrorsLoaded(int page, BaseListBean<CompanySearchError> baseListBean);

    void setSearchErrorLoading(int searchErrorPage, boolean isLoading);

    void onSearchErrorCount(int count);
}
