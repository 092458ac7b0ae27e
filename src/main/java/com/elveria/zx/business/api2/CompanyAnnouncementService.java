/*
 * Declares one call that fetches a single CompanyAnnouncement, the same bean type the list service
 * returns in bulk, and delivers it through the callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 公司公告详情返回
 */
public interface CompanyAnnouncementService {

    void getAnnouncement(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<CompanyAnnouncement>> callback);

}
