/*
 * Drives the company detail screen's monitor and follow actions and its company load, all through
 * one CompanyApi repository and the inherited context. The add, cancel and follow requests show a
 * LoadingDialog before the call and dismiss it in each of their callbacks; queryMonitorStatus and
 * loadCompany show none. Results reach the CompanyDetailCallback view only after a null check on
 * getView(). Failures of the three user actions surface as toasts, except add's business error
 * 100032.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.elveria.zx.business.api.CompanyApi;
import com.elveria.zx.business.api2.CompanyInfoApi;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyDetailCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtil;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyMonitorPresenter extends BasePresenter<CompanyDetailCallback> {
    /**
     * One repository serves all five requests in this class.
     */
    private CompanyInfoApi repository = new CompanyApi();

    //取消监控
    public void cancelMonitor(int id) {
        // The int id is turned into a string by concatenation, so 123 is sent as compId "123".
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", id + "");
        // Shown before the request so it covers the whole round trip; each of the three callbacks
        // below dismisses it.
        LoadingDialog.show(context, "正在取消监控...");
        repository.loadCompanyStatsE(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> result, int id) {
                LoadingDialog.dismiss();
                if (getView() != null) {
                    // Success calls onError2 on the view, and the response body is not read.
                    getView().onError2();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog.dismiss();
                // Business failures show the server's errorMessage, while transport failures below
                // show a fixed message.
                ToastUtil.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog.dismiss();
                ToastUtil.show(context, "取消监控失败");
            }
        });
    }

    //查询监控状态: 状态随 company/info 返回, 这里只记一次浏览 (company/addViewCount)
    public void queryMonitorStatus(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", id);
        // Nothing is read from the reply and no view method is called on any outcome; on failure
        // only the superclass handlers run.
        repository.loadCompanyStatsC(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> result, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
            }
        });
    }

    //添加监控
    public void addMonitor(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", id);
        // Same spinner handling as cancelMonitor: every callback below dismisses it.
        LoadingDialog.show(context, "正在添加监控...");
        repository.loadCompanyStatsD(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> result, int id) {
                LoadingDialog.dismiss();
                // Success shows a fixed toast and then calls onComplete on the view.
                ToastUtil.show(context, "添加监控成功");
                if (getView() != null) {
                    getView().onComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog.dismiss();
                ToastUtil.show(context, "添加监控失败");
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog.dismiss();
                // Logs the numeric business error code before branching on it.
                Log.e("-----------", response.error + "");
                // Code 100032 gets no toast and calls onRefresh on the view instead. Any other
                // code, for example 100031, shows a toast with the server message and a fixed
                // failure text.
                if (response.error == 100032) {
                    if (getView() != null) {
                        getView().onRefresh();
                    }
                } else {
                    ToastUtil.show(context, response.errorMessage, "添加监控失败");
                }
            }
        });
    }

    //请求企业信息
    public void loadCompany(String compId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", compId);
        // No spinner is shown here, and handleSuccess forwards response.data without a null check,
        // so a null company reaches onCompanyLoaded as is.
        repository.loadCompany(params, new JsonCallback<BaseEntryBean<Company>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<Company> response, int id) {
                if (getView() != null) {
                    getView().onCompanyLoaded(response.data);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    // Both failure paths call onLoadFailed on the view.
                    getView().onLoadFailed();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<Company> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().onLoadFailed();
                }
            }
        });
    }

    //关注/取消关注企业
    public void followCompany(String compId, String tagId, final boolean isfollow) {
        // compId and tagId are sent under the keys gs_id and gzgroup_id.
        HashMap<String, String> params = new HashMap<>();
        params.put("gs_id", compId);
        // TextUtils.isEmpty covers both null and "", so a missing tag simply leaves gzgroup_id out
        // of the request.
        if (!TextUtils.isEmpty(tagId)) {
            params.put("gzgroup_id", tagId);
        }

        // The boolean is sent as text: true becomes "true" and false becomes "false".
        params.put("flag", String.valueOf(isfollow));
        LoadingDialog.show(context, "");
        repository.loadCompanyTagMap(params, new JsonCallback<BaseEntryBean<HashMap<String,String>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap<String,String>> result, int id) {
                if(getView()!=null){
                    // The reply map's wdgz_id string is parsed to an int for onTabSelected, so
                    // "57" gives 57. The spinner is dismissed only after this call.
                    getView().onTabSelected(Integer.parseInt(result.data.get("wdgz_id")));
                }
                LoadingDialog.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog.dismiss();
                // Both failure paths show the same fixed text whether isfollow was true or false.
                ToastUtil.show(context, "取消关注失败");
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap<String,String>> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog.dismiss();
                ToastUtil.show(context, response.errorMessage,"取消关注失败");
            }
        });
    }
}
