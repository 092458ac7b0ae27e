/*
 * Implements MineBindCompanyListApi with two calls that pass the caller's map and callback
 * unchanged to HttpUtils.post.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.MineBindCompanyListApi;
import com.elveria.zx.business.bean.MineBindCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class MineCompanyServiceImpl implements MineBindCompanyListApi{
    /**
     * Shares the user/q/myCompany path with MineCompanyBindServiceImpl but types the reply as a
     * BaseListBean of MineBindCompanyInfo.
     */
    @Override
    public void loadMineBindCompanies(HashMap<String, String> param, final JsonCallback<BaseEntryBean<BaseListBean<MineBindCompanyInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/q/myCompany"), param, callback);

    }

    /**
     * Posts to company/memberUnbind; the reply is read as a raw HashMap.
     */
    @Override
    public void loadMineBindStats(HashMap<String, String> param, final JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/memberUnbind"), param, callback);
    }
}
