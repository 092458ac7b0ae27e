/*
 * Loads the annual-report list for a company and hands it to CompanyReportCallback, or calls
 * onEmpty on any failure. An empty or null compId sends no request, and the view then gets no
 * callback.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.contract.CompanyReportApi;
import com.elveria.zx.business.bean.CompanyReport;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyReportCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyReportListPresenter extends BasePresenter<CompanyReportCallback> {

    /**
     * The field is the contract interface CompanyReportApi, built from its same-named
     * implementation in the api package.
     */
    private CompanyReportApi repository = new com.elveria.zx.business.api.CompanyReportApi();

    public void loadReports(String compId){
        // TextUtils.isEmpty treats both null and "" as empty, e.g. loadReports("") returns without
        // touching the repository or the view.
        if(!TextUtils.isEmpty(compId)){
            HashMap<String, String> map = new HashMap<>();
            map.put("compId", compId);

            repository.loadReports(map, new JsonCallback<BaseEntryBean<List<CompanyReport>>>(context){
                @Override
                public void handleSuccess(BaseEntryBean<List<CompanyReport>> bean, int id) {
                    if(getView() != null){
                        // bean.data is forwarded even when it is null or empty, because only
                        // failures map to onEmpty.
                        getView().onReportsLoaded(bean.data);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    if(getView() != null){
                        getView().onEmpty();
                    }
                }

                @Override
                public void onBusinessError(BaseEntryBean<List<CompanyReport>> bean, int id) {
                    super.onBusinessError(bean, id);

                    if(getView() != null){
                        getView().onEmpty();
                    }
                }
            });
        }
    }
}
