/*
 * Implements CompanyAnnouncementService by posting params to company/kaiTingInfo and decoding a
 * single CompanyAnnouncement. CompanyAnnouncementApi decodes the same bean in its paged list.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.CompanyAnnouncementService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyHearingApi implements CompanyAnnouncementService {

    @Override
    public void getAnnouncement(HashMap<String, String> params, JsonCallback<BaseEntryBean<CompanyAnnouncement>> callback) {
        // The reply is a single object, not a list.
        HttpUtils.post(ApiUrl.buildUrl("company/kaiTingInfo"), params, callback);
    }
}
