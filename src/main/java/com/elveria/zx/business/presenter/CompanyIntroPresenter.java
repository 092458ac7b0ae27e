/*
 * Loads one text value for a company and passes it to a TextActionCallback view. loadIntro sends
 * the id as compId through the repository's loadCompanyName call, which returns a plain String
 * payload. A non-null string goes to onTextAction and a null payload goes to onComplete. Either
 * failure goes to onLoadFailed after the superclass handler.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyApi;
import com.elveria.zx.business.api2.CompanyInfoApi;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.TextActionCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyIntroPresenter extends BasePresenter<TextActionCallback> {

    /**
     * A CompanyApi repository held through its CompanyInfoApi interface.
     */
    private CompanyInfoApi repository = new CompanyApi();

    public void loadIntro(String comId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", comId);
        // The request goes through loadCompanyName, so the reply's data is a single String rather
        // than a bean.
        repository.loadCompanyName(params, new JsonCallback<BaseEntryBean<String>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<String> result, int id) {
                // An empty string "" is non-null, so it still reaches onTextAction; only null
                // takes the onComplete path.
                if (result.data != null) {
                    if (getView() != null) {
                        getView().onTextAction(result.data);
                    }
                } else {
                    if (getView() != null) {
                        getView().onComplete();
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<String> response, int id) {
                // Both failure paths call onLoadFailed, not onComplete, so the view can tell them apart
                // from an empty success.
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().onLoadFailed();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The superclass handler runs before the view is told of the failure.
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onLoadFailed();
                }
            }
        });
    }
}
