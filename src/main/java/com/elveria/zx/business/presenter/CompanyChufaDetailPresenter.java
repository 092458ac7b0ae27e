/*
 * Requests the detail of one penalty record by its cfId and passes the result to the attached
 * CompanyChufaDetailCallback. JsonCallback sends each reply to one of three handlers. A success
 * with data reaches onDetailLoaded, and a success whose data is null calls onLoadingChanged(true).
 * Network and business errors both call onLoadingChanged(false).
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyPenaltyDetailApi;
import com.elveria.zx.business.api2.CompanyChufaDetailService;
import com.elveria.zx.business.bean.CompanyChufaDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyChufaDetailCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyChufaDetailPresenter extends BasePresenter<CompanyChufaDetailCallback> {

    /**
     * The field is typed by the CompanyChufaDetailService interface but holds a
     * CompanyPenaltyDetailApi, and this one instance serves every call on the presenter.
     */
    private CompanyChufaDetailService repository = new CompanyPenaltyDetailApi();

    /**
     * Returns at once and the result arrives later through the callback, so no view method runs if
     * getView() returns null by then.
     */
    public void loadChufaDetail(String cfId){
        HashMap<String, String> map = new HashMap();
        map.put("cfId", cfId);
        // The presenter's context goes to JsonCallback, and each override below calls super first
        // so the base handling still runs.
        repository.getChufaDetail(map, new JsonCallback<BaseEntryBean<CompanyChufaDetail>>(context){
            @Override
            public void handleSuccess(BaseEntryBean<CompanyChufaDetail> bean, int id) {
                if(getView() != null){
                    if(bean.data != null) {
                        getView().onDetailLoaded(bean.data);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if(getView() != null){
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CompanyChufaDetail> bean, int id) {
                super.onBusinessError(bean, id);
                if(getView() != null){
                    getView().onLoadingChanged(false);
                }
            }
        });
    }

}
