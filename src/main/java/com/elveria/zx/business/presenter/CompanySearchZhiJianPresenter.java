/*
 * Loads one company's detail record by id through a CompanyZhiJianService backed by ZhiJianApi and
 * passes it to the view. A success that carries data goes to onCompanySearchItemLoaded. A success
 * with null data calls setLoading(true), and both failure paths call setLoading(false).
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.ZhiJianApi;
import com.elveria.zx.business.api2.CompanyZhiJianService;
import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanySearchItemCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 查询企业的智简信息
 */

public class CompanySearchZhiJianPresenter extends BasePresenter<CompanySearchItemCallback> {

    // 获取model
    private CompanyZhiJianService model = new ZhiJianApi();

    /**
     * 加载一个公司的智简信息
     */
    public void loadCompanySearchDetail(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Inside the callbacks, the int parameter id shadows this method's String id. The
        // requested id cannot be reached by that name there.
        model.getZhiJian(params, new JsonCallback<BaseEntryBean<CompanySearchZhiJian>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<CompanySearchZhiJian> response, int id) {

                if (getView() != null) {
                    // A successful response may still carry no data. That case is routed to
                    // setLoading(true) instead of the item callback.
                    if (response.data != null) {
                        getView().onCompanySearchItemLoaded(response.data);
                    } else {
                        getView().setLoading(true);
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CompanySearchZhiJian> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    // Business errors and request failures both end in setLoading(false) and show
                    // no toast.
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }
}
