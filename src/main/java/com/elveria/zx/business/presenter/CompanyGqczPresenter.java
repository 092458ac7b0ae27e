/*
 * Loads the whole list of CompanyGqcz entries for one company, without paging, and delivers it to
 * a CompanyGqczCallback view. loadGqczList passes the company id to the CompanyGqczApi created in
 * the constructor. The JsonCallback sends a non-empty list to onGqczListLoaded and reports
 * everything else through onLoadingChanged.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.CompanyGqcz;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyGqczCallback;
import com.elveria.zx.business.api.contract.CompanyGqczApi;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyGqczPresenter extends BasePresenter<CompanyGqczCallback> {

  private CompanyGqczApi service;

  public CompanyGqczPresenter() {
    service = new com.elveria.zx.business.api.CompanyGqczApi();
  }

  public void loadGqczList(String compId) {
    HashMap<String, String> map = new HashMap<>();
    map.put("compId", compId);
    service.loadGqcz(map, new JsonCallback<BaseEntryBean<List<CompanyGqcz>>>(context) {
      @Override public void handleSuccess(BaseEntryBean<List<CompanyGqcz>> bean, int requestId) {
        if (getView() != null) {
          // The null test comes first, so size() is never called on a null list. A null list and
          // an empty one, such as an empty array from the server, both send true.
          if (bean.data != null && bean.data.size() > 0) {
            getView().onGqczListLoaded(bean.data);
          } else {
            getView().onLoadingChanged(true);
          }
        }
      }

      @Override
      public void onBusinessError(BaseEntryBean<List<CompanyGqcz>> bean, int requestId) {
        // Business errors and transport errors both send false after the base handling.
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
