/*
 * Drives two CompanyZhiZiApi requests for a CompanyZhiZiCallback view: a paged CompanyZhiZiInfo
 * list, and a string lookup for one company. loadZhiZiList echoes its page number in every view
 * call so replies can be matched to pages. loadCompanyData shows a LoadingDialog2 before its
 * request, and each of its three outcomes dismisses it.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.CompanyZhiZiInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.CompanyZhiZiCallback;
import com.elveria.zx.business.api.contract.CompanyZhiZiApi;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;
import com.elveria.zx.utils.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyZhiZiPresenter extends BasePresenter<CompanyZhiZiCallback> {

  private CompanyZhiZiApi service;

  public CompanyZhiZiPresenter() {
    service = new com.elveria.zx.business.api.CompanyZhiZiApi();
  }

  /**
   * The map is sent unchanged, so the caller must put every query parameter into it, paging
   * included. page is only used to tag replies. Success forwards bean.data as is, null included,
   * and both failures call onCountLoaded with the same page.
   */
  public void loadZhiZiList(final int page, HashMap<String, String> map) {
    service.loadZhiZi(map, new JsonCallback<BaseEntryBean<BaseListBean<CompanyZhiZiInfo>>>(context) {
      @Override public void handleSuccess(BaseEntryBean<BaseListBean<CompanyZhiZiInfo>> bean, int requestId) {
        if (getView() != null) {
          getView().onZhiZiLoaded(page, bean.data);
        }
      }

      @Override public void onBusinessError(BaseEntryBean<BaseListBean<CompanyZhiZiInfo>> bean, int requestId) {
        super.onBusinessError(bean, requestId);
        if (getView() != null) {
          getView().onCountLoaded(page);
        }
      }

      @Override public void onError(Call call, Exception e, int requestId) {
        super.onError(call, e, requestId);
        if (getView() != null) {
          getView().onCountLoaded(page);
        }
      }
    });
  }

  public void loadCompanyData(String zzqyId) {
    HashMap<String, String> map = new HashMap<>();
    map.put("compId", zzqyId+"");
    // The dialog is shown before the request starts, so each callback below has to dismiss it.
    LoadingDialog2.show(context, "正在加载数据...");
    service.loadZhiZiName(map, new JsonCallback<BaseEntryBean<String>>(context) {
      @Override public void handleSuccess(BaseEntryBean<String> data, int requestId) {
        LoadingDialog2.dismiss();
        if (getView() != null) {
        }
      }

      @Override public void onBusinessError(BaseEntryBean<String> data, int requestId) {
        super.onBusinessError(data, requestId);
        LoadingDialog2.dismiss();
        // A business error shows the server's errorMessage, while a transport error shows a fixed
        // message.
        ToastUtils.show(context, data.errorMessage);
      }

      @Override public void onError(Call call, Exception e, int requestId) {
        super.onError(call, e, requestId);
        LoadingDialog2.dismiss();
        ToastUtils.show(context, "加载数据失败");
      }
    });
  }
}
