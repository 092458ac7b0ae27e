/*
 * Declares a single call that fetches purchased reports. The callback receives a plain List of
 * BuyReport inside BaseEntryBean, not a BaseListBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.BuyReport;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 描述 报告购买信息 返回
 */
public interface BuyReportService {

    void getBuyReports(HashMap<String, String> params,
                       JsonCallback<BaseEntryBean<List<BuyReport>>> callback);

}
