/*
 * Loads one page of NoteInfo: loadNotes posts the caller's parameters to bianqian/page, and the
 * callback receives a BaseListBean in the BaseEntryBean wrapper; the class keeps no state.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class NoteApi implements com.elveria.zx.business.api.contract.NoteApi {

    @Override
    public void loadNotes(HashMap<String, String> p, JsonCallback<BaseEntryBean<BaseListBean<NoteInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("bianqian/page"), p, callback);
    }
}
