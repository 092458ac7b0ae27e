/*
 * Requests one page of CompanyPatent entries for a company and passes it to a
 * CompanyPatentListCallback view. It uses the same CompanyPatentApi type as PatentDetailPresenter,
 * but through its loadPatents call. The JsonCallback maps success, null data and the two failure
 * kinds onto view calls.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.CompanyPatent;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.CompanyPatentListCallback;
import com.elveria.zx.business.api.contract.CompanyPatentApi;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class PatentPresenter extends BasePresenter<CompanyPatentListCallback> {

  private CompanyPatentApi service;

  public PatentPresenter() {
    service = new com.elveria.zx.business.api.CompanyPatentApi();
  }

  public void loadPatentList(int pageNumber, int pageSize, String compId) {
    HashMap<String, String> map = new HashMap<>();
    // Paging uses the curPageNumber key, sent as a decimal string. For example, page 3 of size 15
    // gives curPageNumber="3" and pageSize="15".
    map.put("curPageNumber", String.valueOf(pageNumber));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("compId", compId);
    service.loadPatents(map, new JsonCallback<BaseEntryBean<BaseListBean<CompanyPatent>>>(context) {
      @Override public void handleSuccess(BaseEntryBean<BaseListBean<CompanyPatent>> bean, int requestId) {
        if (getView() != null) {
          // Only a null page sends onLoadingChanged(true); a page with no items still reaches
          // onPatentsLoaded.
          if (bean.data != null) {
            getView().onPatentsLoaded(bean.data);
          } else {
            getView().onLoadingChanged(true);
          }
        }
      }

      @Override public void onError(Call call, Exception e, int requestId) {
        // Each failure keeps the base handling first, then sends false to the view.
        super.onError(call, e, requestId);
        if (getView() != null) {
          getView().onLoadingChanged(false);
        }
      }

      @Override
      public void onBusinessError(BaseEntryBean<BaseListBean<CompanyPatent>> bean, int requestId) {
        super.onBusinessError(bean, requestId);
        if (getView() != null) {
          getView().onLoadingChanged(false);
        }
      }
    });
  }
}
