/*
 * Loads notes as a BaseListBean of NoteInfo, with request fields passed as a string map.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface NoteService {

    void loadNotes(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<NoteInfo>>> jsonCallback);
}
