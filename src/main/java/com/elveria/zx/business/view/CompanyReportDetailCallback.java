/*
 * Receives one loaded CompanyReportDetail, or onEmpty when there is none.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyReportDetail;

public interface CompanyReportDetailCallback {
    void onReportLoaded(CompanyReportDetail report);

    void onEmpty();
}
