/*
 * Handles sign-in and local caching of user and lookup data for a UserCallback view. Each of the
 * three login methods (WeChat code, access token with openid, mobile with password) chains into
 * fetchUserInfo on success; the mobile login does so only when data is present. fetchUserInfo
 * replaces the locally stored profile, work labels, and education and work experiences through
 * LitePal, then calls onUserLoaded. syncBaseData and syncChooseData refresh lookup tables the same
 * way. A successful syncBaseData response always continues into syncChooseData, so onReset arrives
 * only at the end of that chain.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;

import com.elveria.zx.business.api.UserServiceImpl;
import com.elveria.zx.business.api2.UserApi;
import com.elveria.zx.business.bean.BaseChooseDataInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.Basedate;
import com.elveria.zx.business.bean.db.EDU;
import com.elveria.zx.business.bean.db.EDULEVEL;
import com.elveria.zx.business.bean.db.INDUSTRY;
import com.elveria.zx.business.bean.db.JOBTITLE;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.bean.db.WorkLabel;
import com.elveria.zx.business.bean.db.eduExps;
import com.elveria.zx.business.bean.db.industries;
import com.elveria.zx.business.bean.db.productLabels;
import com.elveria.zx.business.bean.db.profLabels;
import com.elveria.zx.business.bean.db.scales;
import com.elveria.zx.business.bean.db.types;
import com.elveria.zx.business.bean.db.workExps;
import com.elveria.zx.business.view.UserCallback;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class UserPresenter extends BasePresenter<UserCallback> {
    /**
     * One repository instance serves every request below, including the chained ones.
     */
    private UserApi userRepo = new UserServiceImpl();

    /**
     * 微信授权码登录
     */
    public void loginByWechat(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wxCode", code);
        LoadingDialog2.show(context, "登录中...");
        // The response body is not read on success here; success only triggers the profile fetch.
        userRepo.loadUserAccount(params, new JsonCallback<BaseEntryBean<UserInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<UserInfo> response, int requestCode) {
                // The loading dialog shown above stays open at this point; the error branches of
                // fetchUserInfo dismiss it.
                fetchUserInfo();
            }

            @Override
            public void onBusinessError(BaseEntryBean<UserInfo> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                // Only error code 100018 reaches the view, through onRefreshComplete. Any other
                // business error just closes the dialog, and this method shows no toast for it.
                if (response.error == 100018) {
                    if (null != getView()) {
                        getView().onRefreshComplete();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                super.onError(call, e, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "登录失败");
            }
        });
    }

    /**
     * 登录验证
     */
    public void loginByAccessToken(String access_token, String openid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("openid", openid);
        LoadingDialog2.show(context, "登录中...");
        // The callback captures access_token and openid so it can pass them back on the 100018
        // business error.
        userRepo.loadUserSettings(params, new JsonCallback<BaseEntryBean<UserInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<UserInfo> response, int requestCode) {
                fetchUserInfo();
            }

            @Override
            public void onBusinessError(BaseEntryBean<UserInfo> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                // This is the same 100018 check as in loginByWechat, but here the view receives
                // the original access_token and openid through onUserFieldChanged.
                if (response.error == 100018) {
                    if (null != getView()) {
                        getView().onUserFieldChanged(access_token, openid);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                super.onError(call, e, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "登录失败");
            }
        });
    }

    /**
     * 加载共用数据
     */
    public void syncChooseData() {
        HashMap<String, String> params = new HashMap<>();
        // Both keys are sent with empty strings as their values.
        params.put("user", "");
        params.put("companyBaseData", "");
        userRepo.loadChooseData(params, new JsonCallback<BaseEntryBean<BaseChooseDataInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseChooseDataInfo> response, int requestCode) {
                // When data is null the stored tables are left untouched, but the dialog is still
                // dismissed and onReset still fires.
                if (response.data != null) {
                    // All four tables are cleared before any row is saved, so after success each
                    // table holds only the rows from this response, never a merge with older rows.
                    DataSupport.deleteAll(industries.class);
                    DataSupport.deleteAll(productLabels.class);
                    DataSupport.deleteAll(scales.class);
                    DataSupport.deleteAll(types.class);
                    List<industries> industry = response.data.industries;
                    for (int i = 0; i < industry.size(); i++) {
                        // Rows are saved one at a time, so a list of 12 industries makes 12 save
                        // calls.
                        industry.get(i).save();
                    }
                    List<productLabels> product = response.data.productLabels;
                    for (int i = 0; i < product.size(); i++) {
                        product.get(i).save();
                    }
                    List<scales> scale = response.data.scales;
                    for (int i = 0; i < scale.size(); i++) {
                        scale.get(i).save();
                    }
                    List<types> type = response.data.types;
                    for (int i = 0; i < type.size(); i++) {
                        type.get(i).save();
                    }

                }
                // syncChooseData shows no dialog of its own but dismisses one here, which ends the
                // syncBaseData chain on success.
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onReset();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseChooseDataInfo> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                super.onError(call, e, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "网络不给力");
            }
        });
    }

    public void syncBaseData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user", "");
        params.put("baseData", "");
        userRepo.loadBaseData(params, new JsonCallback<BaseEntryBean<Basedate>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<Basedate> response, int requestCode) {
                if (response.data != null) {
                    // The raw List values go as they are to DataSupport.saveAll, which stores each
                    // whole list in one call. This differs from the per-item save loops in
                    // syncChooseData.
                    List edu = response.data.EDU;
                    List edulevel = response.data.EDULEVEL;
                    List industry = response.data.INDUSTRY;
                    List jobtittle = response.data.JOBTITLE;
                    DataSupport.deleteAll(EDU.class);
                    DataSupport.deleteAll(EDULEVEL.class);
                    DataSupport.deleteAll(INDUSTRY.class);
                    DataSupport.deleteAll(JOBTITLE.class);
                    DataSupport.saveAll(edu);
                    DataSupport.saveAll(edulevel);
                    DataSupport.saveAll(industry);
                    DataSupport.saveAll(jobtittle);
                }
                // This call runs even when data is null, so choose data is refreshed after every
                // successful base-data response, always after the base tables have been rewritten.
                syncChooseData();
            }

            @Override
            public void onBusinessError(BaseEntryBean<Basedate> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                super.onError(call, e, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "网络不给力");
            }
        });
    }

    public void fetchUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user", "");
        params.put("getUserInfo", "");
        userRepo.loadUserProfile(params, new JsonCallback<BaseEntryBean<UserInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<UserInfo> response, int requestCode) {
                // A null data body leaves the stored user rows untouched and does not notify the
                // view.
                if (response.data != null) {
                    // The four tables are cleared first, so only the user from this response
                    // remains stored, along with that user's labels and experiences.
                    DataSupport.deleteAll(UserInfo.class);
                    DataSupport.deleteAll(WorkLabel.class);
                    DataSupport.deleteAll(eduExps.class);
                    DataSupport.deleteAll(workExps.class);
                    response.data.save();
                    List<profLabels> labels = response.data.profLabels;
                    for (int i = 0; i < labels.size(); i++) {
                        // Each profile label is copied into a new WorkLabel built from its pl_id
                        // and name, so three labels in the response produce three WorkLabel rows.
                        new WorkLabel(labels.get(i).pl_id, labels.get(i).name).save();
                    }
                    List<eduExps> eduExp = response.data.eduExps;
                    for (int i = 0; i < eduExp.size(); i++) {
                        eduExp.get(i).save();
                    }
                    List<workExps> workExp = response.data.workExps;
                    for (int i = 0; i < workExp.size(); i++) {
                        workExp.get(i).save();
                    }
                    // The view receives the in-memory response object after all of its rows have
                    // been saved.
                    if (getView() != null) {
                        getView().onUserLoaded(response.data);
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<UserInfo> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                super.onError(call, e, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "网络不给力");
            }
        });
    }

    public void loginByMobile(String account, String password) {
        // Input is checked before any request is sent. An empty account shows the phone-number
        // prompt and stops. A non-empty account with an empty password shows the password prompt.
        // A request is sent only when both values are non-empty.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(context, "请输入手机号码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.show(context, "请输入密码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", account);
            params.put("password", password);
            LoadingDialog2.show(context, "登录中...");
            userRepo.loadUserInfo(params, new JsonCallback<BaseEntryBean<UserInfo>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<UserInfo> response, int requestCode) {
                    if (response.data != null) {
                        // The password is handed to MyApplication.accountCache only after the
                        // server returns data. fetchUserInfo then continues with the dialog still
                        // open.
                        MyApplication.accountCache.saveAccount(password);
                        fetchUserInfo();
                    } else {
                        LoadingDialog2.dismiss();
                        ToastUtils.show(context, "登录失败");
                    }
                }

                @Override
                public void onBusinessError(BaseEntryBean<UserInfo> response, int requestCode) {
                    super.onBusinessError(response, requestCode);
                    LoadingDialog2.dismiss();
                    // Code 102 gets a fixed wrong-credentials message in place of the server's
                    // errorMessage; every other code shows errorMessage.
                    if (response.error == 102) {
                        ToastUtils.show(context, "帐号或密码有误，请重新输入");
                    } else {
                        ToastUtils.show(context, response.errorMessage);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int requestCode) {
                    super.onError(call, e, requestCode);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "网络不给力");
                }
            });
        }
    }
}
