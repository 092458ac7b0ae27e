/*
 * Wraps four account requests, each posting the caller's body unchanged to its own path under
 * user/ or web/ and passing the callback through. No state is kept, so the calls are independent
 * and can be made in any order.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.OperationRecordService;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class AccountPasswordApi implements OperationRecordService {

    /**
     * Posts to user/updatePassword; the reply is read as a plain map.
     */
    @Override
    public void submitRecord(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updatePassword"), body, callback);
    }

    /**
     * Posts to user/updateTelephone.
     */
    @Override
    public void removeRecord(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateTelephone"), body, callback);
    }

    /**
     * Posts to user/logout.
     */
    @Override
    public void updateRecord(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/logout"), body, callback);
    }

    /**
     * Posts to web/sendMsgCode, the only path here outside user/.
     */
    @Override
    public void confirmRecord(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("web/sendMsgCode"), body, callback);
    }
}
