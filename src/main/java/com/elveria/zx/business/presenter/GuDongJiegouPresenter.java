/*
 * Loads the list of GuDongJiegouInfo entries for a company and reports them to a
 * GuDongListCallback view. It calls the ShareholderStructureApi contract, backed by the
 * GuDongJiegouApi implementation created in the constructor. Success delivers the list, and either
 * failure calls onEmpty.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.GuDongJiegouInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.GuDongListCallback;
import com.elveria.zx.business.api2.ShareholderStructureApi;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class GuDongJiegouPresenter extends BasePresenter<GuDongListCallback> {

  private ShareholderStructureApi service;

  public GuDongJiegouPresenter() {
    service = new com.elveria.zx.business.api.GuDongJiegouApi();
  }

  public void loadGuDongJiegou(String compId) {
    HashMap<String, String> map = new HashMap<>();
    map.put("compId", compId);
    service.loadShareholders(map, new JsonCallback<BaseEntryBean<List<GuDongJiegouInfo>>>(context) {
      // Success makes no emptiness test: bean.data goes to onGuDongListLoaded as returned, so a
      // null or empty list reaches the view unchanged.
      @Override public void handleSuccess(BaseEntryBean<List<GuDongJiegouInfo>> bean, int requestId) {
        if (getView() != null) {
          getView().onGuDongListLoaded(bean.data);
        }
      }

      @Override public void onBusinessError(BaseEntryBean<List<GuDongJiegouInfo>> bean, int requestId) {
        // Business errors and transport errors both end in onEmpty after the base handling.
        super.onBusinessError(bean, requestId);
        if (getView() != null) {
          getView().onEmpty();
        }
      }

      @Override
      public void onError(Call call, Exception e, int requestId) {
        super.onError(call, e, requestId);
        if (getView() != null) {
          getView().onEmpty();
        }
      }
    });
  }
}
