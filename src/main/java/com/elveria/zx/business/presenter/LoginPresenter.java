/*
 * Signs a user in, then pulls the user's profile and reference data into the local LitePal
 * database, reporting to a UserInfoCallback view. When either login method gets a response with
 * non-null data, it starts a fixed chain: loadUserInfo, then loadBaseData, then loadCompanyData.
 * Each step is started from the previous step's success callback. Each step deletes its tables
 * before saving the new rows, so local data is replaced rather than merged. LoadingDialog2 is
 * dismissed on failures and at the end of the chain, where onComplete tells the view the chain has
 * finished.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.UserDataService;
import com.elveria.zx.business.api.UserApi;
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
import com.elveria.zx.business.view.UserInfoCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class LoginPresenter extends BasePresenter<UserInfoCallback> {

    /**
     * One UserApi instance serves every request in the login chain.
     */
    private UserDataService loginApi = new UserApi();

    /**
     * 手机号登录（验证码登录）
     * @param telephone
     * @param verifyCode
     */
    public void loginByTelephone(String telephone, String verifyCode) {
        HashMap<String, String> info = new HashMap<>();
        info.put("telephone", telephone);
        info.put("code", verifyCode);
        // The phone-and-code login is posted through getRegionData. Its response is checked only
        // for non-null data and is not otherwise read.
        loginApi.getRegionData(info, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestId) {
                // A success with null data stops here. The dialog is not dismissed and the view is
                // not called.
                if (response.data != null) {
                    loadUserInfo();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int requestId) {
                // On a business error the server's errorMessage is shown and the dialog closes,
                // and the chain never starts.
                super.onBusinessError(response, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "登录失败");
            }
        });
    }

    /**
     * 授权登录（access_token 与 openid 绑定手机号）
     */
    public void loginWithWechat(String accessToken, String openId, String telephone, String code) {
        HashMap<String, String> info = new HashMap<>();
        info.put("access_token", accessToken);
        info.put("openid", openId);
        info.put("telephone", telephone);
        info.put("code", code);
        // The four values are sent under access_token, openid, telephone and code. Success then
        // continues the same chain as the phone login.
        loginApi.getDataDictionary(info, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestId) {
                if (response.data != null) {
                    loadUserInfo();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int requestId) {
                super.onBusinessError(response, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "登录失败");
            }
        });
    }
    /**
     * 公司信息
     */
    public void loadCompanyData() {
        HashMap<String, String> info = new HashMap<>();
        info.put("user", "");
        info.put("companyBaseData", "");
        // Last step of the chain. After a success it dismisses the dialog and calls onComplete,
        // whether or not data came back.
        loginApi.getChooseData(info, new JsonCallback<BaseEntryBean<BaseChooseDataInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseChooseDataInfo> response, int requestId) {
                if (response.data != null) {
                    // Each of the four tables is emptied first, so after this step it holds only
                    // rows from this response.
                    DataSupport.deleteAll(industries.class);
                    DataSupport.deleteAll(productLabels.class);
                    DataSupport.deleteAll(scales.class);
                    DataSupport.deleteAll(types.class);

                    List<industries> en1 = response.data.industries;
                    // Rows are saved one at a time in list order. The same pattern repeats for
                    // productLabels, scales and types.
                    for (int i = 0; i < en1.size(); i ++) {
                        en1.get(i).save();
                    }

                    List<productLabels> en2 = response.data.productLabels;
                    for (int i = 0; i < en2.size(); i ++) {
                        en2.get(i).save();
                    }

                    List<scales> en3 = response.data.scales;
                    for (int i = 0; i < en3.size(); i ++) {
                        en3.get(i).save();
                    }

                    List<types> en4 = response.data.types;
                    for (int i = 0; i < en4.size(); i ++) {
                        en4.get(i).save();
                    }

                }
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onComplete();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseChooseDataInfo> response, int requestId) {
                super.onBusinessError(response, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载数据失败");
            }
        });
    }

    /**
     * 个人基础信息
     */
    public void loadBaseData() {
        HashMap<String, String> info = new HashMap<>();
        info.put("user", "");
        info.put("baseData", "");
        // Middle step of the chain. After a success it calls loadCompanyData even when data is
        // null, so the chain goes on without replacing the base tables.
        loginApi.getBaseDate(info, new JsonCallback<BaseEntryBean<Basedate>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<Basedate> response, int requestId) {
                if (response.data != null) {
                    List<EDU> en1 = response.data.EDU;
                    List<EDULEVEL> en2 = response.data.EDULEVEL;
                    List<INDUSTRY> en3 = response.data.INDUSTRY;
                    List<JOBTITLE> en4 = response.data.JOBTITLE;
                    // The lists were read into locals above. The tables are cleared and then each
                    // whole list is written with saveAll.
                    DataSupport.deleteAll(EDU.class);
                    DataSupport.deleteAll(EDULEVEL.class);
                    DataSupport.deleteAll(INDUSTRY.class);
                    DataSupport.deleteAll(JOBTITLE.class);

                    DataSupport.saveAll(en1);
                    DataSupport.saveAll(en2);
                    DataSupport.saveAll(en3);
                    DataSupport.saveAll(en4);
                }
                // The dialog is not closed here because loadCompanyData closes it when the chain
                // ends.
                loadCompanyData();
            }

            @Override
            public void onBusinessError(BaseEntryBean<Basedate> response, int requestId) {
                super.onBusinessError(response, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "获取基础信息失败");
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {

        HashMap<String, String> info = new HashMap<>();
        info.put("user", "");
        info.put("getUserInfo", "");
        // First step after login. If called on its own, it still continues into loadBaseData and,
        // through that, loadCompanyData.
        loginApi.getUserInfo(info, new JsonCallback<BaseEntryBean<UserInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<UserInfo> response, int requestId) {
                if (response.data != null) {

                    // The four tables are cleared, then the single UserInfo row is saved before
                    // its child lists.
                    DataSupport.deleteAll(UserInfo.class);
                    DataSupport.deleteAll(WorkLabel.class);
                    DataSupport.deleteAll(eduExps.class);
                    DataSupport.deleteAll(workExps.class);

                    response.data.save();

                    List<profLabels> en4 = response.data.profLabels;
                    for (int i = 0; i < en4.size(); i++) {
                        // Each profLabels entry becomes a WorkLabel built from its pl_id and name.
                        // For example, an entry with pl_id 7 and name "Design" is stored as
                        // WorkLabel(7, "Design").
                        new WorkLabel(en4.get(i).pl_id, en4.get(i).name).save();
                    }

                    List<eduExps> en2 = response.data.eduExps;
                    for (int i = 0; i < en2.size(); i++) {
                        en2.get(i).save();
                    }

                    List<workExps> en3 = response.data.workExps;
                    for (int i = 0; i < en3.size(); i++) {
                        en3.get(i).save();
                    }
                    // loadBaseData runs only while a view is attached. If the view detaches before
                    // this point, the chain ends after the user data is saved and the dialog stays
                    // open.
                    if (getView() != null) {
                        getView().onUserInfo(response.data);
                        loadBaseData();
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<UserInfo> response, int requestId) {
                super.onBusinessError(response, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "获取个人信息失败");
            }

        });
    }

    /**
     * 请求验证码，返回的 code 交给界面
     */
    public void requestVerifyCode(String telephone, String verifyUrl) {
        HashMap<String, String> info = new HashMap<>();
        info.put("mobile", telephone);
        info.put("url", verifyUrl);
        // The phone goes under "mobile" and verifyUrl under "url", posted through getIndustryData.
        loginApi.getIndustryData(info, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestId) {
                HashMap data = response.data;
                // The code is cast to String and passed to onMessage. Null data, a missing code or
                // any failure gives no view call and no toast, because no error callbacks are
                // overridden.
                if (data != null && data.get("code") != null) {
                    if (getView() != null) {
                        getView().onMessage((String) data.get("code"));
                    }
                }
            }
        });
    }

}
