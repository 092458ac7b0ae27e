/*
 * Loads notes with one post to bianqian/page, passing the caller's body unchanged and reading the
 * reply as a BaseListBean page of NoteInfo.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.NoteService;
import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class NoteApi2 implements NoteService {

    /**
     * Any paging fields must already be in the body, since none are added here.
     */
    @Override
    public void loadNotes(HashMap<String, String> body, JsonCallback<BaseEntryBean<BaseListBean<NoteInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("bianqian/page"), body, callback);
    }

}
