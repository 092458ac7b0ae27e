/*
 * Delivers a BuyReport list and passes a show flag to onRefreshing.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.BuyReport;

import java.util.List;

public interface BuyReportCallback {
    void onReports(List<BuyReport> list);
    void onRefreshing(boolean show);
}
