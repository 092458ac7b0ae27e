/*
 * Loads one WenShuInfo record by key through WenShuInfoApi and reports it to a WenShuInfoCallback
 * view. The key is the only request parameter. A non-null record goes to onWenShuLoaded and a null
 * one to onLoadingChanged(true). Business or transport failures go to onLoadingChanged(false)
 * after the JsonCallback superclass handler.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.WenShuInfoApi;
import com.elveria.zx.business.api2.WenShuDetailApi;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.WenShuInfoCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class WenShuDetailPresenter extends BasePresenter<WenShuInfoCallback> {
    /**
     * The repository is held through its WenShuDetailApi interface and created with the presenter.
     */
    private WenShuDetailApi repository = new WenShuInfoApi();

    public void loadWenShuDetail(String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        repository.loadWenShu(params, new JsonCallback<BaseEntryBean<WenShuInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<WenShuInfo> response, int id) {
                if (getView() != null) {
                    // Each branch is reached only when getView() is non-null, so a reply arriving
                    // with no view is dropped.
                    if (response.data != null) {
                        getView().onWenShuLoaded(response.data);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<WenShuInfo> response, int id) {
                // Both failure paths run the superclass handler first and then send false to the
                // view.
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onLoadingChanged(false);
                }
            }
        });
    }
}
