/*
 * Requests one page of industry reports by page size, page number and optional keyword, and
 * reports the result or a failure to an IndustryReportPageCallback. Each outcome is tagged with
 * the page number that was asked for. That lets the view tell which page a response belongs to,
 * for example appending page 2 on success or handling a failed load of that page.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.IndustryReportApi;
import com.elveria.zx.business.api2.IndustryReportService;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.IndestryReportInfo;
import com.elveria.zx.business.view.IndustryReportPageCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class IndustryReportPresenter2 extends BasePresenter<IndustryReportPageCallback> {
    private IndustryReportService industryModel;

    public IndustryReportPresenter2() {
        industryModel = new IndustryReportApi();
    }


    /**
     * pageNumber is captured by the anonymous callback below and sent back with every outcome.
     */
    public void loadIndustryReports(int pageSize, final int pageNumber, String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", pageSize + "");
        params.put("pageNumber", pageNumber + "");
        // The keyword key is sent only for non-null, non-empty text, so null or "" requests an
        // unfiltered list.
        if (keyword != null && !keyword.equals("")) {
            params.put("keyword", keyword);
        }
        industryModel.getIndustryReports(params, new JsonCallback<BaseEntryBean<BaseListBean<IndestryReportInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<IndestryReportInfo>> response, int id) {
                if (getView() != null)
                    getView().onIndustryReportsLoaded(pageNumber, response.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<IndestryReportInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null)
                    getView().onIndustryReportError(pageNumber);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null)
                    getView().onIndustryReportError(pageNumber);
            }
        });
    }

}
