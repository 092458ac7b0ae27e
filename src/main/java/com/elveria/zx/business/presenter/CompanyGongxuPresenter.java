/*
 * Requests one page of CompanyGongxu items for a company, filtered by a type string, and passes
 * the page to a CompanyGongxuCallback view. loadGongxuList turns its arguments into string
 * parameters and calls the CompanyGongxuApi created in the constructor. The JsonCallback maps
 * success, null data and the two failure kinds onto view calls.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.CompanyGongxu;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.CompanyGongxuCallback;
import com.elveria.zx.business.api.contract.CompanyGongxuApi;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyGongxuPresenter extends BasePresenter<CompanyGongxuCallback> {

  private CompanyGongxuApi service;

  public CompanyGongxuPresenter() {
    service = new com.elveria.zx.business.api.CompanyGongxuApi();
  }

  /**
   * Paging values are sent as decimal strings under curPageNumber and pageSize. For example, page
   * 2 with size 20 becomes curPageNumber="2" and pageSize="20". compId and type are put as given.
   */
  public void loadGongxuList(int pageNumber, int pageSize, String compId, String type) {
    HashMap<String, String> map = new HashMap<>();
    map.put("curPageNumber", String.valueOf(pageNumber));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("compId", compId);
    map.put("type", type);
    service.loadGongxu(map, new JsonCallback<BaseEntryBean<BaseListBean<CompanyGongxu>>>(context) {
      @Override public void handleSuccess(BaseEntryBean<BaseListBean<CompanyGongxu>> bean, int requestId) {
        if (getView() != null) {
          // Only a null page counts as no data and sends true. A page object holding no items is
          // still passed to onGongxuLoaded.
          if (bean.data == null) {
            getView().onLoadingChanged(true);
          } else {
            getView().onGongxuLoaded(bean.data);
          }
        }
      }

      @Override
      public void onError(Call call, Exception e, int requestId) {
        // Failures send onLoadingChanged(false) after the base handling, while the null-data case
        // above sends true.
        super.onError(call, e, requestId);
        if (getView() != null) {
          getView().onLoadingChanged(false);
        }
      }

      @Override
      public void onBusinessError(BaseEntryBean<BaseListBean<CompanyGongxu>> bean, int requestId) {
        super.onBusinessError(bean, requestId);
        if (getView() != null) {
          getView().onLoadingChanged(false);
        }
      }
    });
  }

}
