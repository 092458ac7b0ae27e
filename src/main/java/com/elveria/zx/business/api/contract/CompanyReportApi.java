/*
 * Contract pairing a list call with a detail call; the list yields CompanyReport items in a plain
 * List, while the detail yields a separate CompanyReportDetail type.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.CompanyReport;
import com.elveria.zx.business.bean.CompanyReportDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CompanyReportApi {
    void loadReports(HashMap<String, String> params,
                     JsonCallback<BaseEntryBean<List<CompanyReport>>> callback);

    /**
     * The detail result type differs from the list item type, so a list entry cannot stand in for
     * the detail.
     */
    void loadReportDetail(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<CompanyReportDetail>> callback);
}
