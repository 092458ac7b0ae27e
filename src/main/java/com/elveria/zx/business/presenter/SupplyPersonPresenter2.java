/*
 * Loads a single supply person's details through a SupplyPersonService backed by
 * CompanyUserInfoApi. The lookup works either by user and company ids or by telephone number. The
 * two lookups call different service methods, but their callbacks match. The result goes to
 * onSupplyPersonLoaded, and any business error or failure goes to onReset. Because both lookups
 * report through the same view methods, a view that starts both cannot tell which one a result
 * came from.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyUserInfoApi;
import com.elveria.zx.business.api2.SupplyPersonService;
import com.elveria.zx.business.bean.SupplyPersonInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.SupplyPersonDetailCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 供应人员
 */

public class SupplyPersonPresenter2 extends BasePresenter<SupplyPersonDetailCallback> {

    // 获取model
    private SupplyPersonService model = new CompanyUserInfoApi();

    // 加载详情数据
    public void loadSupplyPerson(int userId, int compId) {
        // 加载数据
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", "" + userId);
        // Both ids are converted to strings by concatenation; for example, userId 15 and compId 3
        // give "15" and "3".
        params.put("compId", "" + compId);
        model.getSupplyPerson(params, new JsonCallback<BaseEntryBean<SupplyPersonInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<SupplyPersonInfo> response, int id) {
                if (getView() != null) {
                    // response.data is passed on without a null check.
                    getView().onSupplyPersonLoaded(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<SupplyPersonInfo> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    // No message is shown to the user; onReset is the only signal for both kinds
                    // of failure.
                    getView().onReset();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onReset();
                }
            }
        });
    }

    // 加载指定劳务人员的对象
    public void loadPersonByTelephone(String telephone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("telephone", telephone);
        // This lookup sends only the telephone key, and it goes through getSupplyPersonDetail
        // instead of getSupplyPerson.
        model.getSupplyPersonDetail(params, new JsonCallback<BaseEntryBean<SupplyPersonInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<SupplyPersonInfo> response, int id) {
                if (getView() != null) {
                    getView().onSupplyPersonLoaded(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<SupplyPersonInfo> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().onReset();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    // The failure handling is the same as in loadSupplyPerson: reset the view and
                    // show no toast.
                    getView().onReset();
                }
            }
        });
    }
}
