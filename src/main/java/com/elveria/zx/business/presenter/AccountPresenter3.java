/*
 * Sends account requests for a SwitchCallback view through a UserInfoService backed by
 * AccountApi2. register and resetPassword validate their two inputs in the same order and build
 * the same two-key parameter map. They show a loading dialog and then call loadUserInfo or
 * updateUserInfo, and their callbacks close the dialog on every outcome and call onSwitchReset on
 * success. requestVerifyCode sends mobile and url without a dialog and reports only a returned
 * code. Every view call first checks that getView() is non-null.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.AccountApi2;
import com.elveria.zx.business.api2.UserInfoService;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.view.SwitchCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class AccountPresenter3 extends BasePresenter<SwitchCallback> {

    private UserInfoService api;

    public AccountPresenter3() {
        api = new AccountApi2();
    }

    public void register(String code, String phrase) {
        // phrase is checked before code, so when both are empty only the verification-code prompt
        // is shown and nothing is sent.
        if (TextUtils.isEmpty(phrase)) {//如果为空
            ToastUtils.show(context, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "请输入密码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("password", code);
        params.put("code", phrase);
        // Each of the three callbacks below must close the dialog opened here; requestVerifyCode
        // opens none.
        LoadingDialog2.show(context, "注册中...");
        api.loadUserInfo(params, new JsonCallback<BaseEntryBean<UserInfo>>(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "注册失败");
            }

            @Override
            public void handleSuccess(BaseEntryBean<UserInfo> response, int id) {
                LoadingDialog2.dismiss();
                // A successful register ends with the same onSwitchReset call as resetPassword.
                if (getView() != null) getView().onSwitchReset();
            }

            @Override
            public void onBusinessError(BaseEntryBean<UserInfo> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.showOrDefault(context, response.errorMessage, "注册失败");
            }
        });
    }

    public void resetPassword(String code, String phrase) {
        // The validation order matches register: verification code first, then password.
        if (TextUtils.isEmpty(phrase)) {//如果为空
            ToastUtils.show(context, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "请输入密码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("password", code);
        params.put("code", phrase);
        LoadingDialog2.show(context, "正在重置密码...");
        // Calls updateUserInfo rather than loadUserInfo; the parameters and callback handling
        // match register apart from the messages.
        api.updateUserInfo(params, new JsonCallback<BaseEntryBean<UserInfo>>(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "重置密码失败");
            }

            @Override
            public void handleSuccess(BaseEntryBean<UserInfo> response, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null) getView().onSwitchReset();
            }

            @Override
            public void onBusinessError(BaseEntryBean<UserInfo> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.showOrDefault(context, response.errorMessage, "重置密码失败");
            }
        });
    }

    /**
     * 请求获取验证码
     */
    public void requestVerifyCode(String phone, String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("url", url);
        // Only handleSuccess is overridden, so on errors only the JsonCallback defaults run and
        // the view hears nothing.
        api.saveUserInfo(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {

            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                HashMap data = response.data;
                // The view is told only when data exists and has a non-null code entry, which is
                // cast to String before it is passed on.
                if (data != null && getView() != null && data.get("code") != null) {
                    getView().onSwitchText((String) data.get("code"));
                }
            }

        });
    }

}
