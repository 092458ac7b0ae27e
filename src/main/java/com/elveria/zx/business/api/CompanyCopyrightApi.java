package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.CompanyCopyright;
import com.elveria.zx.business.bean.CopyRightInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.CopyrightService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class CompanyCopyrightApi implements CopyrightService {

    @Override
    public void getCompanyCopyrights(HashMap<String, String> params, JsonCallback<BaseEntryBean<List<CompanyCopyright>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("company/zhuZuoQuan"), params, callback);
    }

    @Override
    public void getCopyrightInfo(HashMap<String, String> params, JsonCallback<BaseEntryBean<CopyRightInfo>> callback) {
        // Posts to the list path above with a Detail suffix, company/zhuZuoQuanDetail.
        HttpUtils.post(ApiUrl.buildUrl("company/zhuZuoQuanDetail"), params, callback);
    }
}
