/*
 * Searches notes by keyword one page at a time through NoteService and reports each outcome to the
 * NoteCallback2 view with the page index that was requested. Success passes the whole BaseListBean
 * to onNotesLoaded. Business errors and request failures both call onNoteError with that index. No
 * dialog or toast is shown.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.api.NoteApi2;
import com.elveria.zx.business.api2.NoteService;
import com.elveria.zx.business.view.NoteCallback2;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class NoteSearchPresenter extends BasePresenter<NoteCallback2> {

    private NoteService noteApi = new NoteApi2();

    /**
     * The argument named type is sent under the key keyword. pageIndex is final so all three
     * callbacks can hand it back, for example, index 3 stays 3 whichever branch runs.
     */
    public void searchNotes(final int pageSize, final int pageIndex, String type) {
        HashMap map = new HashMap();
        map.put("pageSize", pageSize + "");
        map.put("pageNumber", pageIndex + "");
        map.put("keyword", type);
        noteApi.loadNotes(map, new JsonCallback<BaseEntryBean<BaseListBean<NoteInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<NoteInfo>> baseListBeanBaseEntryBean, int id) {

                if (getView() != null)
                    getView().onNotesLoaded(pageIndex, baseListBeanBaseEntryBean.data);

            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<NoteInfo>> baseListBeanBaseEntryBean, int id) {
                super.onBusinessError(baseListBeanBaseEntryBean, id);
                if (getView() != null)
                    getView().onNoteError(pageIndex);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null)
                    getView().onNoteError(pageIndex);
            }
        });
    }
}
