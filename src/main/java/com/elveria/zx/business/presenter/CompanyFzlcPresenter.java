/*
 * Loads one CompanyFZLCDataInfo record for a company and hands it to a CompanyFZLCCallback view.
 * loadFzlcData sends the company id through the CompanyFzlcApi created in the constructor. The
 * JsonCallback delivers the record with onDataLoaded, and calls onRefresh when data is null, the
 * request fails, or the server reports a business error.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.CompanyFZLCDataInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyFZLCCallback;
import com.elveria.zx.business.api.contract.CompanyFzlcApi;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyFzlcPresenter extends BasePresenter<CompanyFZLCCallback> {

  private CompanyFzlcApi service;

  public CompanyFzlcPresenter() {
    service = new com.elveria.zx.business.api.CompanyFzlcApi();
  }

  public void loadFzlcData(String compId) {
    HashMap<String, String> map = new HashMap<>();
    map.put("compId", compId);
    service.loadFzlcData(map, new JsonCallback<BaseEntryBean<CompanyFZLCDataInfo>>(context) {
      @Override public void handleSuccess(BaseEntryBean<CompanyFZLCDataInfo> bean, int requestId) {
        if (getView() != null) {
          // A missing record and both failure paths end in the same onRefresh call, so the view
          // gets no flag to tell them apart.
          if (bean.data == null) {
            getView().onRefresh();
          } else {
            getView().onDataLoaded(bean.data);
          }
        }
      }

      @Override
      public void onError(Call call, Exception e, int requestId) {
        // The base handling runs before the view is notified, and the null check on getView()
        // skips the notice when no view is attached.
        super.onError(call, e, requestId);
        if (getView() != null) {
          getView().onRefresh();
        }
      }

      @Override
      public void onBusinessError(BaseEntryBean<CompanyFZLCDataInfo> bean, int requestId) {
        super.onBusinessError(bean, requestId);
        if (getView() != null) {
          getView().onRefresh();
        }
      }
    });
  }
}
