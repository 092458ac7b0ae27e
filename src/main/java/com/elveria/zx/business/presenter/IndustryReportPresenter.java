/*
 * Loads one page of industry reports for a tag and hands the page to an IndustryReportCallback
 * view. Paging values and the tag id are sent as strings, and the requested page number is carried
 * into the callback and passed back with both the loaded data and any error, so the view can tell
 * which page a result belongs to.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.ApiMarkerBg;
import com.elveria.zx.business.api2.IndustryReportService;
import com.elveria.zx.business.api.PlaceholderServiceImpl7;
import com.elveria.zx.business.api.IndustryReportApi;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.IndestryReportInfo;
import com.elveria.zx.business.view.IndustryReportCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class IndustryReportPresenter extends BasePresenter<IndustryReportCallback>{
    private ApiMarkerBg industryModel=new PlaceholderServiceImpl7();
    private IndustryReportService reportModel=new IndustryReportApi();


    /**
     * 加载行业报告列表
     * @param pageSize
     * @param pageNumber
     * @param ownTag
     */
    public void loadIndustryReports(int pageSize, final int pageNumber, int ownTag) {
        HashMap<String,String> getParams=new HashMap<>();
        // Numbers become strings by concatenation, e.g. pageSize 20 becomes "20" and a tag of 5
        // becomes "5".
        getParams.put("pageSize",""+pageSize);
        getParams.put("pageNumber",""+pageNumber);
        getParams.put("tagId",""+ownTag);


        reportModel.getIndustryReports(getParams, new JsonCallback<BaseEntryBean<BaseListBean<IndestryReportInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<IndestryReportInfo>> response, int id) {
                if (getView() != null) {
                    // pageNumber is final in the signature so this anonymous callback can read it
                    // when the response arrives.
                    getView().onIndustryReportsLoaded(pageNumber,response.data);
                }
            }


            // A business error and a transport failure both end in onIndustryReportError with the
            // same page number.
            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<IndestryReportInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null)
                    getView().onIndustryReportError(pageNumber);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onIndustryReportError(pageNumber);
                }
            }
        });
    }
}
