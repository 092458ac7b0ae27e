/*
 * Sends one feedback request through a FeedbackServiceImpl model, behind a LoadingDialog2 that
 * every callback closes. Only success reaches the view; both kinds of failure end in a toast.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.FeedbackServiceImpl;
import com.elveria.zx.business.api2.GenericMapApi;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.RefreshOnlyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Submits feedback text with its contact email. On success, the RefreshOnlyCallback view is asked
 * to refresh.
 */
public class FeedbackPresenter2 extends BasePresenter<RefreshOnlyCallback> {
    /**
     * Created in the constructor and typed as GenericMapApi, so the reply arrives as a raw HashMap
     * that no handler reads.
     */
    private GenericMapApi feedbackModel;

    public FeedbackPresenter2() {
        feedbackModel = new FeedbackServiceImpl();
    }

    public void submitFeedback(final String content, String email) {
        HashMap<String, String> parameters = new HashMap<>();
        // content and the contact email are sent as given. No empty or null check happens here.
        parameters.put("content", content);
        parameters.put("email", email);
        // The dialog is shown before sending and is closed by whichever callback runs.
        LoadingDialog2.show(context, "正在提交");
        feedbackModel.loadGenericMap(parameters, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onRefresh();
                }
            }

            // Business errors toast the server's errorMessage, and onRefresh is not called.
            @Override
            public void onBusinessError(BaseEntryBean<HashMap> bean, int id) {
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, bean.errorMessage);
            }


            // Transport failures show a fixed text rather than a server message.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "提交失败");
            }
        });
    }
}
