/*
 * Delivers one CompanyAnnouncement and, separately through onStatus, a boolean status.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyAnnouncement;

public interface CompanyAnnouncementCallback2 {
    void onAnnouncement(CompanyAnnouncement item);
    void onStatus(boolean status);
}
