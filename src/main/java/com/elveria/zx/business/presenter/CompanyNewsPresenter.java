/*
 * Requests one page of CompanyNews for a company and passes it to a CompanyNewsCallback view. The
 * field is typed by the CompanyInfoApi contract, while the constructor supplies the CompanyApi
 * implementation, so loadNewsList depends only on loadNews. The JsonCallback turns the reply into
 * onNewsLoaded or onLoadingChanged.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.CompanyNews;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.CompanyNewsCallback;
import com.elveria.zx.business.api2.CompanyInfoApi;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyNewsPresenter extends BasePresenter<CompanyNewsCallback> {

  private CompanyInfoApi service;

  public CompanyNewsPresenter() {
    service = new com.elveria.zx.business.api.CompanyApi();
  }

  /**
   * Argument order is pageNumber, then pageSize, sent as decimal strings under the keys pageNumber
   * and pageSize. For example, (1, 10, id) gives pageNumber="1" and pageSize="10".
   */
  public void loadNewsList(int pageNumber, int pageSize, String compId) {
    HashMap<String, String> map = new HashMap<>();
    map.put("compId", compId);
    map.put("pageNumber", String.valueOf(pageNumber));
    map.put("pageSize", String.valueOf(pageSize));
    service.loadNews(map, new JsonCallback<BaseEntryBean<BaseListBean<CompanyNews>>>(context) {
      @Override public void handleSuccess(BaseEntryBean<BaseListBean<CompanyNews>> bean, int requestId) {
        if (getView() != null) {
          // Only a null page means no data and sends true. An empty page is still handed to
          // onNewsLoaded, and failures below send false.
          if (bean.data == null) {
            getView().onLoadingChanged(true);
          } else {
            getView().onNewsLoaded(bean.data);
          }
        }
      }

      @Override
      public void onError(Call call, Exception e, int requestId) {
        super.onError(call, e, requestId);
        if (getView() != null) {
          getView().onLoadingChanged(false);
        }
      }

      @Override
      public void onBusinessError(BaseEntryBean<BaseListBean<CompanyNews>> bean, int requestId) {
        super.onBusinessError(bean, requestId);
        if (getView() != null) {
          getView().onLoadingChanged(false);
        }
      }
    });
  }
}
