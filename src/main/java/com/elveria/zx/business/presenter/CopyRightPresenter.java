package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyCopyrightApi;
import com.elveria.zx.business.api2.CopyrightService;
import com.elveria.zx.business.bean.CopyRightInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CopyRightInfoCallback;
import com.elveria.zx.mvp.Presenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CopyRightPresenter extends Presenter<CopyRightInfoCallback> {
    /**
     * Created once in the constructor and reused for every loadCopyRight call.
     */
    private CopyrightService copyRightModel;

    public CopyRightPresenter() {
        copyRightModel = new CompanyCopyrightApi();
    }

    //加载版权信息详情
    public void loadCopyRight(String id) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("id", id);
        copyRightModel.getCopyrightInfo(parameters, new JsonCallback<BaseEntryBean<CopyRightInfo>>(context) {
            // Inside the callbacks, id names the callback's own int argument, which hides the
            // method's String id.
            @Override
            public void handleSuccess(BaseEntryBean<CopyRightInfo> response, int id) {
                // A success whose data is null gets no view call at all, not even
                // onLoadingChanged(false).
                if (getView() != null && response.data != null) {
                    getView().onCopyRightLoaded(response.data);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CopyRightInfo> bean, int id) {
                super.onBusinessError(bean, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }

            }
        });
    }
}
