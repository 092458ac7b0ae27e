/*
 * Pages through the IncreaseCompanyInfo list for a given code and reports each page to an
 * IncreaseCompanyCallback view. pageSize, pageNumber and code go out as string parameters through
 * an IncreaseCompanyService. On success the page number and the BaseListBean payload go to
 * onListLoaded. Both failure paths pass the same page number to onStateChanged with false.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.NewCompanyApi;
import com.elveria.zx.business.api2.IncreaseCompanyService;
import com.elveria.zx.business.bean.IncreaseCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.IncreaseCompanyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class IncreaseCompanyPresenter extends BasePresenter<IncreaseCompanyCallback> {

    private IncreaseCompanyService increaseApi = new NewCompanyApi();

    /**
     * pageNumber is final because the anonymous callback reads it when the response arrives, after
     * this method has returned.
     */
    public void loadIncreaseCompanies(int pageSize, final int pageNumber, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "" + pageSize);
        // The int is sent as a decimal string, so page 3 goes out as "3".
        params.put("pageNumber", "" + pageNumber);
        params.put("code", code);
        increaseApi.getIncreaseCompanies(params, new JsonCallback<BaseEntryBean<BaseListBean<IncreaseCompanyInfo>>>(context) {

            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<IncreaseCompanyInfo>> response, int requestCode) {
                if (getView() != null) {
                    getView().onListLoaded(pageNumber, response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<IncreaseCompanyInfo>> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                if (getView() != null) {
                    // The page number is sent back with the failure too, so the view knows which
                    // page request failed.
                    getView().onStateChanged(pageNumber, false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onStateChanged(pageNumber, false);
                }
            }
        });
    }
}
