/*
 * Receives loaded CompanyReport lists, with onEmpty as a separate signal for no data.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyReport;

import java.util.List;

public interface CompanyReportCallback {
    void onReportsLoaded(List<CompanyReport> list);

    void onEmpty();
}
