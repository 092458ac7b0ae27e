/*
 * Delivers IndestryReportInfo results tagged with their page number, and reports a failure with
 * only the page number.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.IndestryReportInfo;

public interface IndustryReportCallback {
    void onIndustryReportsLoaded(int page, BaseListBean<IndestryReportInfo> result);

    void onIndustryReportError(int page);
}
