/*
 * Loads report labels through ReportLabelApi for a ReportLabelCallback view. loadReportLabels
 * sends an empty parameter map and shows no dialog. On success the label list goes to
 * onReportLabelsLoaded, and both business and network failures call onReset after the JsonCallback
 * default handling.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.ReportLabelApi;
import com.elveria.zx.business.api2.ReportLabelService;
import com.elveria.zx.business.bean.ReportLabel;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.ReportLabelCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ReportLabelPresenter extends BasePresenter<ReportLabelCallback> {

    private ReportLabelService api;

    public ReportLabelPresenter() {
        api = new ReportLabelApi();
    }

    public void loadReportLabels() {
        HashMap<String, String> params = new HashMap<>();
        api.loadReportLabels(params, new JsonCallback<BaseEntryBean<List<ReportLabel>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<ReportLabel>> response, int id) {
                // response.data is passed on without a check, so whatever list the server
                // returned, empty or not, reaches the view.
                if (getView() != null) getView().onReportLabelsLoaded(response.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<ReportLabel>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) getView().onReset();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) getView().onReset();
            }
        });
    }

}
