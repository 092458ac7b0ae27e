/*
 * Fetches business information for one company and hands it to a BusinessInfoCallback view. On
 * success, response.data goes to onBusinessInfo. Both a transport error and a business error end
 * in onEmpty, so an attached view gets one of these two calls for each request.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.BusinessInfoService;
import com.elveria.zx.business.api.BusinessInfoApi;
import com.elveria.zx.business.bean.BusinessInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.BusinessInfoCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class BusinessPresenter extends BasePresenter<BusinessInfoCallback> {

    private BusinessInfoService businessApi = new BusinessInfoApi();

    public void loadBusinessInfo(int compId) {
        HashMap<String, String> info = new HashMap<>();
        // compId is sent as decimal text; for example, 305 becomes "305".
        info.put("compId", compId+"");
        businessApi.getBusinessInfo(info, new JsonCallback<BaseEntryBean<BusinessInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BusinessInfo> response, int requestId) {
                if (getView() != null) {
                    getView().onBusinessInfo(response.data);
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
                // The stack trace is printed on top of the base handling, before the view is told
                // there is nothing to show.
                e.printStackTrace();
                if (getView() != null) {
                    getView().onEmpty();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BusinessInfo> response, int requestId) {
                super.onBusinessError(response, requestId);
                if (getView() != null) {
                    getView().onEmpty();
                }
            }
        });

    }

}
