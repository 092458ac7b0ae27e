/*
 * Fetches the list of CompanyError entries for one company and reports the result to a
 * CompanyErrorCallback view. loadCompanyErrors puts the company id into a one-entry map and passes
 * it to the CompanyErrorApi built in the constructor. The anonymous JsonCallback then sends a
 * non-empty list to onErrorsLoaded and reports every other outcome through onLoadingChanged.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.CompanyError;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyErrorCallback;
import com.elveria.zx.business.api.contract.CompanyErrorApi;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyErrorPresenter extends BasePresenter<CompanyErrorCallback> {

  private CompanyErrorApi service;

  public CompanyErrorPresenter() {
    service = new com.elveria.zx.business.api.CompanyErrorApi();
  }

  public void loadCompanyErrors(String compId) {
    HashMap<String, String> map = new HashMap<>();
    map.put("compId", compId);
    service.loadErrors(map, new JsonCallback<BaseEntryBean<List<CompanyError>>>(context) {
      @Override public void handleSuccess(BaseEntryBean<List<CompanyError>> bean, int requestId) {
        if (getView() != null) {
          // A null list and a list of size 0 both take this branch and send
          // onLoadingChanged(true). Only a list with at least one entry reaches onErrorsLoaded.
          if (bean.data == null || bean.data.size() <= 0) {
            getView().onLoadingChanged(true);
          } else {
            getView().onErrorsLoaded(bean.data);
          }
        }
      }

      @Override
      public void onError(Call call, Exception e, int requestId) {
        // Both failure paths run JsonCallback's base handling first and then send
        // onLoadingChanged(false). The view sees false for a failure and true for an empty result.
        super.onError(call, e, requestId);
        if (getView() != null) {
          getView().onLoadingChanged(false);
        }
      }

      @Override
      public void onBusinessError(BaseEntryBean<List<CompanyError>> bean, int requestId) {
        super.onBusinessError(bean, requestId);
        if (getView() != null) {
          getView().onLoadingChanged(false);
        }
      }
    });
  }
}
