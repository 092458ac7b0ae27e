/*
 * Drives the followed-companies list screen through one FeelInterestApi model: paging through the
 * list, adding or removing monitoring for a company, and cancelling a follow are each a single
 * request. Every method packs its arguments into a string map, sends it, and turns the outcome
 * into a call on the FeelInterestCallback view or a toast. The three single-item actions show a
 * LoadingDialog2 before sending and dismiss it in every callback. They also hand the caller's list
 * position back to the view on success. Each callback checks getView() for null first, so a reply
 * that arrives with no view bound changes nothing on screen.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.elveria.zx.business.api.InterestServiceImpl;
import com.elveria.zx.business.api2.FeelInterestApi;
import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.FeelInterestCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class AttentionPresenter extends BasePresenter<FeelInterestCallback> {
    /**
     * Model for all four requests, assigned once in the constructor as an InterestServiceImpl.
     */
    private FeelInterestApi attentionModel;

    public AttentionPresenter() {
        attentionModel = new InterestServiceImpl();
    }

    //分页加载列表
    public void loadAttentions(int count, int page) {
        // Numbers become strings by concatenation: count 20 and page 3 give pageSize "20" and
        // pageNumber "3". Paging shows no loading dialog.
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("pageSize", "" + count);
        parameters.put("pageNumber", "" + page);
        attentionModel.loadFeelInterests(parameters, new JsonCallback<BaseEntryBean<BaseListBean<FeelInterestInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<FeelInterestInfo>> response, int id) {
                if (getView() != null) {
                    // The requested page is handed back alongside response.data.
                    getView().onInterestsLoaded(page, response.data);
                }
            }

            // Both failure paths pass only the requested page to onLikeChanged, with no data.
            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<FeelInterestInfo>> bean, int id) {
                super.onBusinessError(bean, id);
                if (getView() != null) {
                    getView().onLikeChanged(page);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onLikeChanged(page);
                }
            }
        });
    }

    //取消监控
    public void cancelMonitor(String currentId, final int position) {
        HashMap<String, String> parameters = new HashMap<>();
        // Concatenation turns a null currentId into the text "null".
        parameters.put("compId", "" + currentId);
        LoadingDialog2.show(context, "正在取消监控...");
        attentionModel.loadFeelInterestStats(parameters, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                // Success dismisses the dialog and passes the row position to onFollowChanged.
                // Failures dismiss it and only toast, leaving the view untouched.
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onFollowChanged(position);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> bean, int id) {
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, bean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "取消监控失败");
            }
        });
    }

    //添加监控
    public void addMonitor(String currentId, final int position) {
        HashMap<String, String> parameters = new HashMap<>();
        // Unlike cancelMonitor, currentId is put in as given, so a null stays null in the map.
        parameters.put("compId", currentId);
        LoadingDialog2.show(context, "正在添加监控...");
        attentionModel.loadFeelInterestExtra(parameters, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "添加监控成功");
                if (getView() != null) {
                    getView().onReadChanged(position);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> bean, int id) {
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                Log.e("-----------", "" + bean.error);
                // Business error code 100032 goes to the view's onEmpty with no toast. Any other
                // code is toasted.
                if (bean.error == 100032) {
                    if (getView() != null) {
                        getView().onEmpty();
                    }
                } else {
                    ToastUtils.showWithFallback(context, bean.errorMessage, "添加监控失败");
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "添加监控失败");
            }
        });
    }

    //取消关注
    public void cancelAttention(String currentId, String groupId, boolean isAllCancel, final int position) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("gs_id", currentId);
        // gzgroup_id is sent only for a non-null, non-empty groupId.
        if (!TextUtils.isEmpty(groupId)) {
            parameters.put("gzgroup_id", groupId);
        }
        // flag carries isAllCancel as the text "true" or "false".
        parameters.put("flag", String.valueOf(isAllCancel));
        LoadingDialog2.show(context, "正在取消关注...");
        attentionModel.loadFeelInterestMap(parameters, new JsonCallback<BaseEntryBean<HashMap<String, String>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap<String, String>> response, int id) {
                // Here the view is told before the dialog is dismissed, the reverse of the other
                // success handlers.
                if (getView() != null) {
                    getView().onDeleteChanged(position);
                }
                LoadingDialog2.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "取消关注失败");
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap<String, String>> bean, int id) {
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                ToastUtils.showWithFallback(context, bean.errorMessage, "取消关注失败");
            }
        });
    }


}
