/*
 * Delivers BaseListBean results of CompanySearchZhiJian, a loading flag, a total count, and
 * failures reported only by their page number.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface CompanySearchCallback {

    void onCompanySearchLoaded(BaseListBean<CompanySearchZhiJian> baseListBean);

    void setLoading(boolean isLoading);

    void onCompanySearchError(int page);

    void onCompanySearchCount(int count);
}
