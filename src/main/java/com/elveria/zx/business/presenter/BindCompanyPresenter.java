/*
 * Backs a bound-company screen with two independent requests through MineBindCompanyListApi:
 * removing one binding and loading one page of bindings. unbindCompany wraps its request in a
 * loading dialog and returns the removed row's position to the view. loadBindCompanies runs
 * without a dialog and returns the page number together with the page data. Both methods report
 * failures as toasts.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.MineCompanyServiceImpl;
import com.elveria.zx.business.api2.MineBindCompanyListApi;
import com.elveria.zx.business.bean.MineBindCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.MineBindCompanyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class BindCompanyPresenter extends BasePresenter<MineBindCompanyCallback> {
    private MineBindCompanyListApi companyRepo = new MineCompanyServiceImpl();

    /**
     * The position is never sent to the server; the callback captures it and passes it back
     * unchanged in onBindCompanyRemoved, so position 2 comes back as 2.
     */
    public void unbindCompany(String compId, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", compId);
        LoadingDialog2.show(context, "正在解除绑定...");
        companyRepo.loadMineBindStats(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestCode) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onBindCompanyRemoved(position);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                super.onError(call, e, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "解除绑定失败");
            }
        });
    }

    /**
     * Page values become strings by concatenation, so loadBindCompanies(20, 3) sends pageSize "20"
     * and pageNumber "3" and later calls onBindCompaniesLoaded(3, data).
     */
    public void loadBindCompanies(int pageSize, int pageNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "" + pageSize);
        params.put("pageNumber", "" + pageNumber);
        companyRepo.loadMineBindCompanies(params, new JsonCallback<BaseEntryBean<BaseListBean<MineBindCompanyInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<MineBindCompanyInfo>> response, int requestCode) {
                if (getView() != null) {
                    getView().onBindCompaniesLoaded(pageNumber, response.data);
                }
            }

            // No dialog is dismissed in these failure branches because this request never shows
            // one.
            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<MineBindCompanyInfo>> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                super.onError(call, e, requestCode);
                ToastUtils.show(context, "网络环境差");
            }
        });
    }
}
