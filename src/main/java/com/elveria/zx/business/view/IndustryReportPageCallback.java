/*
 * Declares the same two methods as IndustryReportCallback: a paged IndestryReportInfo result, and
 * a failure given only by page.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.IndestryReportInfo;

public interface IndustryReportPageCallback {
    void onIndustryReportsLoaded(int page, BaseListBean<IndestryReportInfo> result);

    void onIndustryReportError(int page);
}
