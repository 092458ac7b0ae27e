/*
 * Fetches one CompanyPatent record by id for a CompanyPatentCallback view through the
 * CompanyPatentApi implementation created in the constructor. The JsonCallback reports the record,
 * or signals the empty and failure cases through onLoadingChanged.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyPatentCallback;
import com.elveria.zx.business.api.contract.CompanyPatentApi;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class PatentDetailPresenter extends BasePresenter<CompanyPatentCallback> {

  private CompanyPatentApi service;

  public PatentDetailPresenter() {
    service = new com.elveria.zx.business.api.CompanyPatentApi();
  }

  public void loadPatentDetail(String id) {
    HashMap<String, String> map = new HashMap<>();
    // The id is sent under the plain key id, not compId.
    map.put("id", id);
    service.loadPatentDetail(map, new JsonCallback<BaseEntryBean<CompanyPatent>>(context) {
      @Override public void handleSuccess(BaseEntryBean<CompanyPatent> bean, int requestId) {
        if (getView() != null) {
          // A present record goes to onPatentLoaded. A null record sends onLoadingChanged(true)
          // while failures send false, so the view can tell an empty reply from a failed one.
          if (bean.data != null) {
            getView().onPatentLoaded(bean.data);
          } else {
            getView().onLoadingChanged(true);
          }
        }
      }

      @Override
      public void onBusinessError(BaseEntryBean<CompanyPatent> bean, int requestId) {
        super.onBusinessError(bean, requestId);
        if (getView() != null) {
          // The view is notified only after the base handling, and only when getView() is not
          // null.
          getView().onLoadingChanged(false);
        }
      }

      @Override public void onError(Call call, Exception e, int requestId) {
        super.onError(call, e, requestId);
        if (getView() != null) {
          getView().onLoadingChanged(false);
        }
      }
    });
  }
}
