/*
 * Implements CompanyAnnouncementListService with one call that posts params to company/ktgg_page
 * and decodes the reply as a paged BaseListBean of CompanyAnnouncement.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.api2.CompanyAnnouncementListService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyAnnouncementApi implements CompanyAnnouncementListService{




    @Override
    public void getAnnouncements(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<CompanyAnnouncement>>> callback) {
        // CompanyHearingApi decodes the same CompanyAnnouncement type as a single object, so a
        // change to that bean affects both calls.
        HttpUtils.post(ApiUrl.buildUrl("company/ktgg_page"), params, callback);
    }
}
