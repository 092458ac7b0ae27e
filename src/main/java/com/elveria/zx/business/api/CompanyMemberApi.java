/*
 * Implements ApplyBindService with one list read and three writes. The list comes from
 * user/q/myCompanyMembers as a paged BaseListBean of ApplyBindMineInfo. Submit, cancel and check
 * all post to the same company/memberOpt path with the same callback type, so the only difference
 * between their requests is what the caller puts in params.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.ApplyBindMineInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.api2.ApplyBindService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyMemberApi implements ApplyBindService {

    @Override
    public void getApplyBindList(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<ApplyBindMineInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/q/myCompanyMembers"), params, callback);
    }

    @Override
    public void submitApplyBind(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/memberOpt"), params, callback);
    }

    @Override
    public void cancelApplyBind(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> callback) {
        // Sends exactly what submitApplyBind sends for the same params.
        HttpUtils.post(ApiUrl.buildUrl("company/memberOpt"), params, callback);
    }

    @Override
    public void checkApplyBind(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> callback) {
        // Also identical to the two writes above; any difference in result comes only from params.
        HttpUtils.post(ApiUrl.buildUrl("company/memberOpt"), params, callback);
    }
}
