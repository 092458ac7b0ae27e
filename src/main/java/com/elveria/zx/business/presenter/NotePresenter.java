/*
 * Requests one page of NoteInfo entries for a company and reports them to a NoteCallback view,
 * tagging each reply with the requested page number. The NoteApi implementation is created in the
 * constructor, and the JsonCallback chooses between onNotesLoaded and onNoteDeleted.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.NoteCallback;
import com.elveria.zx.business.api.contract.NoteApi;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class NotePresenter extends BasePresenter<NoteCallback> {

  private NoteApi service;

  public NotePresenter() {
    service = new com.elveria.zx.business.api.NoteApi();
  }

  /**
   * The argument order is pageSize, then pageNumber, then compId, and all three are sent as
   * decimal strings built by concatenation. For example, (20, 1, 42) gives pageSize="20",
   * pageNumber="1" and compId="42". They are final so the callback can read pageNumber later.
   */
  public void loadNoteList(final int pageSize, final int pageNumber, final int compId) {
    HashMap<String, String> map = new HashMap<>();
    map.put("pageSize", pageSize + "");
    map.put("pageNumber", pageNumber + "");
    map.put("compId", compId + "");
    service.loadNotes(map, new JsonCallback<BaseEntryBean<BaseListBean<NoteInfo>>>(context) {
      @Override
      public void handleSuccess(BaseEntryBean<BaseListBean<NoteInfo>> data, int requestId) {
        if (getView() != null) {
          // Success forwards data.data unchecked, null included.
          getView().onNotesLoaded(pageNumber, data.data);
        }
      }

      @Override public void onBusinessError(BaseEntryBean<BaseListBean<NoteInfo>> data, int requestId) {
        super.onBusinessError(data, requestId);
        if (getView() != null) {
          // Both failure paths call onNoteDeleted with the same page number after the base
          // handling.
          getView().onNoteDeleted(pageNumber);
        }
      }

      @Override
      public void onError(Call call, Exception e, int requestId) {
        super.onError(call, e, requestId);
        if (getView() != null) {
          getView().onNoteDeleted(pageNumber);
        }
      }
    });
  }
}
