/*
 * Runs the account actions behind the input screen: logging out, rebinding a phone, changing the
 * password and requesting a verification code. Each method builds a map of string parameters and
 * passes it, with an anonymous JsonCallback, to one method of the shared userApi service. The
 * callbacks run after the method has returned. Results reach the InputCallback view only while
 * getView() is non-null. Business errors show the server's errorMessage, and request failures show
 * a fixed text.
 */
package com.elveria.zx.business.presenter;

import android.app.Dialog;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api.AccountPasswordApi;
import com.elveria.zx.business.api2.OperationRecordService;
import com.elveria.zx.business.view.InputCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class AccountPresenter extends BasePresenter<InputCallback> {
    /**
     * One service instance is shared by all four methods, and each action uses a different one of
     * its generic record methods.
     */
    private OperationRecordService userApi = new AccountPasswordApi();

    /**
     * Ends the session (user/logout); the view is reset once the server has answered.
     */
    public void logout() {
        // Only the two keys are sent, both with empty values, so no user data goes with this
        // request.
        HashMap map = new HashMap();
        map.put("user", "");
        map.put("logout", "");
        // The dialog is shown before sending, and each of the three callback branches below
        // dismisses it.
        LoadingDialog2.show(context, "正在退出...");
        userApi.updateRecord(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null)
                    getView().onReset();
            }

            // The superclass handler runs first, then the server-supplied errorMessage from the
            // parsed response is shown as it is.
            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
            }

            // A failure reported with the okhttp Call and an exception carries no server text, so
            // a fixed message is shown.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "退出失败");
            }
        });
    }

    public void bindPhone(String phone, String code) {
        // Only null is rejected here, and no request is sent for it; empty strings pass through to
        // the server.
        if (phone == null || code == null) {
            ToastUtils.show(context, "输入手机号或验证码！");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("code", code);
        userApi.removeRecord(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "更换绑定手机成功");
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "更换绑定手机失败");
            }
        });
    }

    /**
     * newPwd and dialog are final because the callback reads them after this method returns.
     * dialog must not be null, since success calls dismiss on it. On either kind of failure the
     * dialog is left open.
     */
    public void changePassword(String oldPwd, final String newPwd, final Dialog dialog) {
        HashMap<String, String> map = new HashMap<>();
        map.put("oldPassword", oldPwd);
        map.put("newPassword", newPwd);
        userApi.submitRecord(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "修改成功");
                dialog.dismiss();
                if (getView() != null)
                    getView().onTextCleared(newPwd);
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "修改密码失败");
            }
        });
    }

    public void requestVerifyCode(final String phone, String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("url", url);
        userApi.confirmRecord(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                HashMap data = hashMapBaseEntryBean.data;
                // The code entry from the response's data map is cast to String and passed to
                // onTextEntered. A missing map, a missing code or a detached view produces no
                // call.
                if (data != null && data.get("code") != null && getView() != null) {
                    getView().onTextEntered((String) data.get("code"));
                }
            }
        });
    }
}
