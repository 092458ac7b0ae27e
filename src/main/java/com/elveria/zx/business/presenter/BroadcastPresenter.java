/*
 * Manages a paged list of broadcast messages for a BroadcastCallback view: loading pages, marking
 * one message as read, and deleting one. The two item actions take a list position from the caller
 * and pass it back unchanged on success, so the view can tell which row was affected. Both item
 * actions show a loading dialog, and every callback of theirs closes it. Page loading shows no
 * dialog and reports failures only as toasts.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.BroadcastService;
import com.elveria.zx.business.api.BroadcastApi;
import com.elveria.zx.business.bean.BroadcastInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.BroadcastCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class BroadcastPresenter extends BasePresenter<BroadcastCallback> {

    /**
     * One service object serves all three actions.
     */
    private BroadcastService broadcastApi = new BroadcastApi();

    /**
     * position is final because the anonymous callback captures it. It is handed back through
     * onDeleted once the server accepts the read mark.
     */
    public void markAsRead(String id, final int position) {
        HashMap<String, String> info = new HashMap<>();
        info.put("id", id);
        LoadingDialog2.show(context, "正在标记为已读...");
        // The read mark is posted through getBroadcastDetail, with only the id as its field.
        broadcastApi.getBroadcastDetail(info, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestId) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "已阅读");
                if (getView() != null) {
                    getView().onDeleted(position);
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
                ToastUtils.show(context, "标记失败");
            }
        });
    }

    /**
     * Mirrors markAsRead, but it posts through getBroadcastExtra and reports the row position
     * through onCount.
     */
    public void deleteBroadcast(String id, final int position) {
        HashMap<String, String> info = new HashMap<>();
        info.put("id", id);
        LoadingDialog2.show(context, "正在删除...");
        broadcastApi.getBroadcastExtra(info, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestId) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "已删除！");
                if (getView() != null) {
                    getView().onCount(position);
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
                ToastUtils.show(context, "删除失败");
            }
        });
    }

    /**
     * Both paging values are sent as decimal strings. For example, pageSize 20 and pageNumber 2
     * become "20" and "2".
     */
    public void loadBroadcasts(final int pageSize, final int pageNumber) {
        HashMap<String, String> info = new HashMap<>();
        info.put("pageSize", pageSize+"");
        info.put("pageNumber", pageNumber+"");
        broadcastApi.getBroadcasts(info, new JsonCallback<BaseEntryBean<BaseListBean<BroadcastInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<BroadcastInfo>> response, int requestId) {
                if (getView() != null) {
                    // pageNumber is echoed back next to the data, so the view knows which page
                    // this result belongs to. response.data is forwarded even when it is null.
                    getView().onListLoaded(pageNumber, response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<BroadcastInfo>> response, int requestId) {
                super.onBusinessError(response, requestId);
                // A fallback text is passed along with the server's errorMessage for the toast.
                ToastUtils.showWithDefault(context, response.errorMessage, "服务器忙，请稍后重试");
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                super.onError(call, e, requestId);
                // A transport failure shows only a toast. The view is not called, so it gets no
                // signal for this page.
                ToastUtils.show(context, "加载数据失败");
            }
        });
    }

}
