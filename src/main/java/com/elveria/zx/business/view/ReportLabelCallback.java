/*
 * Receives a list of ReportLabel entries, and a reset call with no arguments.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.ReportLabel;

import java.util.List;

public interface ReportLabelCallback {
    void onReportLabelsLoaded(List<ReportLabel> labels);

    void onReset();
}
