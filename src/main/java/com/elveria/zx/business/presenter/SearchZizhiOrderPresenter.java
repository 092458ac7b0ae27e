/*
 * Loads a list of SearchZizhiOrder records from a SearchZizhiService backed by ZizhiOrderTypeApi
 * and passes the list to the view. Only success reaches the view.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.ZizhiOrderTypeApi;
import com.elveria.zx.business.api2.SearchZizhiService;
import com.elveria.zx.business.bean.SearchZizhiOrder;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.SearchZizhiOrderCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 按照资质搜索的资质工单列表
 */

public class SearchZizhiOrderPresenter extends BasePresenter<SearchZizhiOrderCallback> {

    // 获取model
    private SearchZizhiService model = new ZizhiOrderTypeApi();

    // 加载资质工单列表
    public void loadSearchZizhiOrders() {
        // The map stays empty, so the request carries no parameters at all, not even paging.
        HashMap<String, String> params = new HashMap<>();
        model.getZizhiOrders(params, new JsonCallback<BaseEntryBean<List<SearchZizhiOrder>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<SearchZizhiOrder>> response, int id) {
                if (getView() != null) {
                    // response.data, a List of SearchZizhiOrder, is handed over as is, with no
                    // null check.
                    getView().onSearchZizhiOrdersLoaded(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<SearchZizhiOrder>> response, int id) {
                // Both failure callbacks only run the base JsonCallback handling. A view waiting
                // on this load gets no failure signal.
                super.onBusinessError(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
