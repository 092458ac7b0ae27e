/*
 * Delivers NoteInfo results with their page number, and reports a failure by the page number
 * alone.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface NoteCallback2 {
    void onNotesLoaded(int page, BaseListBean<NoteInfo> baseListBean);

    void onNoteError(int page);
}
