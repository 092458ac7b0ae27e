/*
 * Delivers announcement results as a BaseListBean with its page number, a boolean loading state,
 * and a total count as an int.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface CompanyAnnouncementCallback {
    void onAnnouncementsLoaded(BaseListBean<CompanyAnnouncement> baseListBean, int page);

    void setLoading(boolean isLoading);

    void onAnnouncementCount(int count);
}
