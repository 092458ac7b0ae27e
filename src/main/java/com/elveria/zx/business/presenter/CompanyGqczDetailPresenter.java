/*
 * Fetches the detail of a single CompanyGqczDetail entry by its id and reports it to a
 * CompanyGqczDetailCallback view. loadGqczDetail sends the id under the key gqczId through the
 * CompanyGqczDetailApi built in the constructor. The JsonCallback picks the view call from the
 * outcome.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.CompanyGqczDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyGqczDetailCallback;
import com.elveria.zx.business.api.contract.CompanyGqczDetailApi;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyGqczDetailPresenter extends BasePresenter<CompanyGqczDetailCallback> {

  private CompanyGqczDetailApi service;

  public CompanyGqczDetailPresenter() {
    service = new com.elveria.zx.business.api.CompanyGqczDetailApi();
  }

  public void loadGqczDetail(String id) {
    HashMap<String, String> map = new HashMap<>();
    map.put("gqczId", id);
    service.loadGqczDetail(map, new JsonCallback<BaseEntryBean<CompanyGqczDetail>>(context) {
      @Override public void handleSuccess(BaseEntryBean<CompanyGqczDetail> bean, int requestId) {
        if (getView() != null) {
          // A present record goes to onDetailLoaded and a null record sends
          // onLoadingChanged(true). The two failure handlers below send onLoadingChanged(false)
          // instead, so the view can tell an empty reply from a failed one.
          if (bean.data != null) {
            getView().onDetailLoaded(bean.data);
          } else {
            getView().onLoadingChanged(true);
          }
        }
      }

      @Override
      public void onBusinessError(BaseEntryBean<CompanyGqczDetail> bean, int requestId) {
        // In both failure paths the inherited handling runs first, and the view is told only when
        // getView() is not null.
        super.onBusinessError(bean, requestId);
        if (getView() != null) {
          getView().onLoadingChanged(false);
        }
      }

      @Override
      public void onError(Call call, Exception e, int requestId) {
        super.onError(call, e, requestId);
        if (getView() != null) {
          getView().onLoadingChanged(false);
        }
      }
    });
  }
}
