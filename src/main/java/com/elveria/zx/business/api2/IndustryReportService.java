/*
 * Declares one call that fetches industry reports as IndestryReportInfo items from the bean.db
 * package. The items are wrapped in BaseListBean and BaseEntryBean and delivered through the
 * callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.IndestryReportInfo;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 行业研报返回
 */
public interface IndustryReportService {

    void getIndustryReports(HashMap<String, String> params,
                            JsonCallback<BaseEntryBean<BaseListBean<IndestryReportInfo>>> callback);
}
