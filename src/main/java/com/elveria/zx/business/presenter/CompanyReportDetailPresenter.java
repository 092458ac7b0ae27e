/*
 * Loads one company's annual report for a given year and passes it to CompanyReportDetailCallback.
 * A network failure and a business error end in the same onEmpty call, so the view cannot tell
 * them apart. A success forwards bean.data without a null check.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.contract.CompanyReportApi;
import com.elveria.zx.business.bean.CompanyReportDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyReportDetailCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyReportDetailPresenter extends BasePresenter<CompanyReportDetailCallback> {

    private CompanyReportApi repository = new com.elveria.zx.business.api.CompanyReportApi();

    public void loadReportDetail(String compId, String year){
        HashMap<String, String> map = new HashMap<>();
        map.put("compId", compId);
        // Both keys are sent as given, and a null compId or year goes into the HashMap as a null
        // value.
        map.put("year", year);

        repository.loadReportDetail(map, new JsonCallback<BaseEntryBean<CompanyReportDetail>>(context){
            @Override
            public void handleSuccess(BaseEntryBean<CompanyReportDetail> bean, int id) {
                if(getView() != null){
                    // A null payload reaches onReportLoaded as is, because only the two failure
                    // handlers map to onEmpty.
                    getView().onReportLoaded(bean.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CompanyReportDetail> bean, int id) {
                // The base handler runs before the view is told, the same order used in the
                // onError override below.
                super.onBusinessError(bean, id);

                if(getView() != null){
                    getView().onEmpty();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                if(getView() != null){
                    getView().onEmpty();
                }
            }
        });
    }
}
