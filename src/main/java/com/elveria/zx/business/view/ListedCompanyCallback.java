/*
 * Paged ListedCompanyInfo listener; results and the loading toggle each name their page, so an
 * implementer can tell which page a loading state refers to.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.ListedCompanyInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface ListedCompanyCallback {

    void onListedCompaniesLoaded(int page, BaseListBean<ListedCompanyInfo> baseListBean);

    void setListedCompanyLoading(int listedCompanyPage, boolean isLoading);
}
