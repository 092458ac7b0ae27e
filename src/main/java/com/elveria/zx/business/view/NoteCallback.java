package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

/**
 * Receives a BaseListBean of NoteInfo tagged with an int type, and the position of a note that was
 * deleted.
 */
public interface NoteCallback {
    void onNotesLoaded(int type, BaseListBean<NoteInfo> list);

    void onNoteDeleted(int position);

}
