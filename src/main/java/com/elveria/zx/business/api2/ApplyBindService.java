/*
 * Declares the calls of a bind-application flow: listing, submitting, cancelling and checking
 * applications. Each returns void, so outcomes reach the caller only through its JsonCallback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.ApplyBindMineInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 绑定申请
 */
public interface ApplyBindService {

    void getApplyBindList(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<BaseListBean<ApplyBindMineInfo>>> callback);
    /**
     * Submit, cancel and check all carry a raw HashMap payload, which callers read by key and
     * cast.
     */
    void submitApplyBind(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<HashMap>> callback);
    void cancelApplyBind(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<HashMap>> callback);
    void checkApplyBind(HashMap<String, String> params,
                        JsonCallback<BaseEntryBean<HashMap>> callback);

}
