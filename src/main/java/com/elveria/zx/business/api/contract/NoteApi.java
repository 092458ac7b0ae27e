/*
 * Contract for loading NoteInfo items; results come back nested as BaseListBean inside
 * BaseEntryBean through the callback, never as a return value.
 */
package com.elveria.zx.business.api.contract;

import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface NoteApi {
    void loadNotes(HashMap<String, String> params,
                   JsonCallback<BaseEntryBean<BaseListBean<NoteInfo>>> callback);
}
