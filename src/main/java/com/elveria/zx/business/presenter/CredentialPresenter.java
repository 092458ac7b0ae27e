/*
 * Loads one page of credential details for a company and credential type through a
 * CredentialServiceImpl model, with a LoadingDialog2 shown while the request runs. On success the
 * view first receives the total page count and then the page's list. Failures dismiss the dialog
 * and toast instead of calling the view.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CredentialServiceImpl;
import com.elveria.zx.business.api2.CredentialApi;
import com.elveria.zx.business.bean.CredentialDetail;
import com.elveria.zx.business.bean.CredentialDetailInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CredentialCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CredentialPresenter extends BasePresenter<CredentialCallback> {
    private CredentialApi credentialModel;

    public CredentialPresenter() {
        credentialModel = new CredentialServiceImpl();
    }

    //加载证书详情列表
    public void loadCredentials(int count, int page, String currentId, String sbtype) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("pageSize", "" + count);
        parameters.put("pageNumber", "" + page);
        // Every value is built by concatenation. A null currentId or sbtype is therefore sent as
        // the text "null", and count 10 with page 2 become "10" and "2".
        parameters.put("compId", "" + currentId);
        parameters.put("typeId", "" + sbtype);
        LoadingDialog2.show(context, "正在加载数据...");
        credentialModel.loadCredentialDetail(parameters, new JsonCallback<BaseEntryBean<CredentialDetail>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<CredentialDetail> response, int id) {
                // The dialog is dismissed before the view check, so it closes even when no view is
                // bound.
                LoadingDialog2.dismiss();
                List<CredentialDetailInfo> list = response.data.list;
                Integer totalPage = response.data.totalPages;
                if (getView() != null) {
                    // onCountLoaded receives totalPages before onCredentialsLoaded receives the
                    // list.
                    getView().onCountLoaded(totalPage);
                    getView().onCredentialsLoaded(list);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CredentialDetail> bean, int id) {
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, bean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载数据失败");
            }
        });

    }
}
