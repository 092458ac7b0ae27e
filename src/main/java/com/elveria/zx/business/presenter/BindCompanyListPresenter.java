/*
 * Fetches every company bound to the current user in one request and hands the list to the
 * attached MineBindCompanyListCallback view. loadCompanies shows a loading dialog and calls the
 * MineBindCompanyApi repository. Each of the three callback branches (success, business error,
 * transport error) dismisses the dialog before it either passes the data on or shows a toast.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.MineCompanyBindServiceImpl;
import com.elveria.zx.business.api2.MineBindCompanyApi;
import com.elveria.zx.business.bean.MineBindCompany;
import com.elveria.zx.business.bean.MineBindCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.MineBindCompanyListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BindCompanyListPresenter extends BasePresenter<MineBindCompanyListCallback> {
    /**
     * Created once per presenter instance, and every request from this presenter goes through it.
     */
    private MineBindCompanyApi companyListRepo = new MineCompanyBindServiceImpl();

    public void loadCompanies() {
        HashMap<String, String> params = new HashMap<>();
        // A page size of 9999 with page 1 asks for the whole list in a single page, so this method
        // does no paging.
        params.put("pageSize", "9999");
        params.put("pageNumber", "1");
        LoadingDialog2.show(context, "正在加载...");
        companyListRepo.loadMineBindCompany(params, new JsonCallback<BaseEntryBean<MineBindCompany>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<MineBindCompany> response, int requestCode) {
                LoadingDialog2.dismiss();
                List<MineBindCompanyInfo> list = response.data.list;
                // The view is notified only when getView() returns non-null, but the dialog has
                // already been dismissed either way.
                if (getView() != null) {
                    getView().onBindCompaniesListLoaded(list);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<MineBindCompany> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                super.onError(call, e, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "网络环境差");
            }
        });
    }
}
