/*
 * Sends member bind-application decisions and loads the application list through the
 * ApplyBindService model, which is a CompanyMemberApi. rejectApply, agreeApply and deleteApply
 * build the same memberId-plus-action map for submitApplyBind. They differ only in the action
 * code, the loading text and the toasts. Each of them shows a LoadingDialog2 before sending and
 * dismisses it in every callback. loadApplyBindList pages through applications without a dialog
 * and reports back to the view with the requested page number. All callbacks are anonymous
 * JsonCallback subclasses that use the presenter's inherited context and getView().
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyMemberApi;
import com.elveria.zx.business.api2.ApplyBindService;
import com.elveria.zx.business.bean.ApplyBindMineInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.ApplyBindMineCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 绑定申请
 */

public class ApplyBindPresenter extends BasePresenter<ApplyBindMineCallback> {

    // 获取model
    private ApplyBindService model = new CompanyMemberApi();

    // 拒绝申请
    public void rejectApply(String memberId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        // Action "2" is the only difference from agreeApply ("1") and deleteApply ("3"). All three
        // post memberId plus action to submitApplyBind.
        params.put("action", "2");
        // The dialog is shown before the request is sent, and each of the three callbacks below
        // dismisses it. A new callback path must also dismiss it, or the dialog stays on screen.
        LoadingDialog2.show(context, "正在处理中...");
        model.submitApplyBind(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "已拒绝！");
                if (getView() != null) {
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                // super runs first, so the base JsonCallback handling happens before the dialog is
                // closed and the server's errorMessage is toasted.
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures that arrive with a Call and an Exception instead of a parsed response
                // land here. There is no errorMessage to show, so a fixed text is toasted.
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "处理失败");
            }
        });
    }

    // 同意申请
    public void agreeApply(String memberId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        // Action "1" marks agreement; apart from that, the map is identical to the one in
        // rejectApply.
        params.put("action", "1");
        LoadingDialog2.show(context, "正在处理中...");
        model.submitApplyBind(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "已同意！");
                if (getView() != null) {
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "通过失败");
            }
        });
    }

    // 删除申请
    public void deleteApply(String memberId, int position) {

        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("action", "3");
        LoadingDialog2.show(context, "正在删除...");
        model.submitApplyBind(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "已删除！");
                if (getView() != null) {
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "删除失败");
            }
        });
    }

    // 加载数据
    public void loadApplyBindList(int pageSize, int pageNumber) {
        HashMap<String, String> params = new HashMap<>();
        // Both paging values go out as strings built by concatenation; for example, pageSize 20
        // and pageNumber 2 give "20" and "2".
        params.put("pageSize", "" + pageSize);
        params.put("pageNumber", "" + pageNumber);
        model.getApplyBindList(params, new JsonCallback<BaseEntryBean<BaseListBean<ApplyBindMineInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<ApplyBindMineInfo>> response, int id) {
                if (getView() != null) {
                    // The requested pageNumber is handed back with response.data. The anonymous
                    // class can read pageNumber because the parameter is effectively final, so
                    // reassigning it in this method would stop the code compiling.
                    getView().onListLoaded(pageNumber, response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<ApplyBindMineInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    // Both failure paths report the same onFailed(pageNumber), so the view cannot
                    // tell a business error from a request failure.
                    getView().onFailed(pageNumber);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onFailed(pageNumber);
                }
            }
        });
    }
}
