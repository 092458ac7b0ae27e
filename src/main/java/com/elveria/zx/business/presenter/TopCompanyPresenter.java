/*
 * Loads pages of featured companies from a TopCompanyService backed by TopCompanyApi and chooses
 * the endpoint name from the requested type. The endpoint string and the parameter map go to
 * getTopCompanies together. Results come back to the view with the page number. Both failure paths
 * turn the view's loading state off for that page.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.TopCompanyApi;
import com.elveria.zx.business.api2.TopCompanyService;
import com.elveria.zx.business.bean.TopCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.TopCompanyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 推荐人力品牌
 */

public class TopCompanyPresenter extends BasePresenter<TopCompanyCallback> {

    // 获取model
    private TopCompanyService model = new TopCompanyApi();

    /**
     * For example, type 3 with pageSize 20 and pageNumber 1 requests "topList" with type "3",
     * pageSize "20" and pageNumber "1". Type 10 requests "searchTops" with only the two paging
     * values.
     */
    public void loadTopCompanies(int topCompanyType, int pageSize, int pageNumber) {
        HashMap<String, String> params = new HashMap<>();
        String url;
        if (topCompanyType == 10) {
            // 类型 10 走搜索接口,不传 type
            url = "searchTops";
        } else {
            url = "topList";
            params.put("type", "" + topCompanyType);
        }
        // The paging parameters are added after the branch, so both endpoints receive them.
        params.put("pageSize", "" + pageSize);
        params.put("pageNumber", "" + pageNumber);
        model.getTopCompanies(url, params, new JsonCallback<BaseEntryBean<BaseListBean<TopCompanyInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<TopCompanyInfo>> response, int id) {
                if (getView() != null) {
                    getView().onTopCompaniesLoaded(pageNumber, response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<TopCompanyInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    // setTopCompanyLoading(pageNumber, false) is sent for both business errors and
                    // request failures, and no toast is shown.
                    getView().setTopCompanyLoading(pageNumber, false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setTopCompanyLoading(pageNumber, false);
                }
            }
        });
    }
}
