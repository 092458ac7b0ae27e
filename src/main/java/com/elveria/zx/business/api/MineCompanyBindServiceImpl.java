/*
 * Implements MineBindCompanyApi with one call that posts the caller's parameters to
 * user/q/myCompany. The reply is parsed as a single MineBindCompany, while MineCompanyServiceImpl
 * reads the same path as a list.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.MineBindCompanyApi;
import com.elveria.zx.business.bean.MineBindCompany;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class MineCompanyBindServiceImpl implements MineBindCompanyApi{
    @Override
    public void loadMineBindCompany(HashMap<String, String> param, JsonCallback<BaseEntryBean<MineBindCompany>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/q/myCompany"), param, callback);

    }
}
