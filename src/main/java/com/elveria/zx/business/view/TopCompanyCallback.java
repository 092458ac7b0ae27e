/*
 * Paged TopCompanyInfo listener; the results and the loading toggle each carry the page number
 * they concern.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.TopCompanyInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface TopCompanyCallback {

    void onTopCompaniesLoaded(int page, BaseListBean<TopCompanyInfo> result);

    void setTopCompanyLoading(int topCompanyPage, boolean isLoading);
}
