/*
 * Loads report labels as a plain List of ReportLabel, without the BaseListBean wrapper that other
 * list loaders use.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.ReportLabel;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface ReportLabelService {

    void loadReportLabels(HashMap<String, String> map, JsonCallback<BaseEntryBean<List<ReportLabel>>> jsonCallback);
}
