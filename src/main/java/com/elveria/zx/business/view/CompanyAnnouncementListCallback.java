/*
 * Delivers a paged CompanyAnnouncement list tagged with its page number, plus a separate boolean
 * status.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface CompanyAnnouncementListCallback {
    void onListLoaded(int page, BaseListBean<CompanyAnnouncement> list);
    void onStatus(boolean status);
}
