/*
 * Declares one call that fetches company announcements as a list. The items arrive as
 * CompanyAnnouncement inside BaseListBean and BaseEntryBean through the callback, never as a
 * return value.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 公司公告列表返回
 */
public interface CompanyAnnouncementListService {

    void getAnnouncements(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<BaseListBean<CompanyAnnouncement>>> callback);

}
