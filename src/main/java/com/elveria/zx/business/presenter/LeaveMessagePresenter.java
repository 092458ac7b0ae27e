/*
 * Drives a message board screen: replying to a message, loading a page of messages, and two
 * marking actions, each through a MessageServiceImpl model. Every method puts its arguments into a
 * string map, shows a LoadingDialog2 with a progress text and then issues the request; the failure
 * callbacks dismiss that dialog and then show a toast, notify the LeaveMessageCallback view, or do
 * nothing more. Replying uses one stats endpoint, while both marking methods share another and
 * differ only in how they react to the outcome.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.LeaveMessageApi;
import com.elveria.zx.business.api.MessageServiceImpl;
import com.elveria.zx.business.bean.LeaveMessage;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.LeaveMessageCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class LeaveMessagePresenter extends BasePresenter<LeaveMessageCallback> {
    private LeaveMessageApi messageModel=new MessageServiceImpl();

    /**
     * 回复留言
     *
     * @param messageId
     * @param content
     */
    public void replyMessage(String messageId, String content) {
        HashMap<String, String> messageParams = new HashMap<>();
        messageParams.put("messageId", messageId);
        messageParams.put("content", content);
        // The dialog is raised before the request is sent; the failure overrides below close it
        // again.
        LoadingDialog2.show(context, "正在回复...");


        messageModel.loadLeaveMessageStatsA(messageParams, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                if (getView() != null) {
                    getView().onRefreshComplete();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                // Business errors show the server's errorMessage, while transport failures below
                // show a fixed text.
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "回复失败");
            }
        });
    }


    /**
     * 加载留言列表
     *
     * @param pageSize
     * @param pageNumber
     */
    public void loadMessages(int pageSize, int pageNumber) {
        HashMap<String, String> messageParams = new HashMap<>();
        messageParams.put("pageSize", "" + pageSize);
        messageParams.put("pageNumber", "" + pageNumber);
        // type is fixed to "1" on every call; only page size and page number vary.
        messageParams.put("type", "1");
        LoadingDialog2.show(context, "正在加载...");

        messageModel.loadLeaveMessage(messageParams, new JsonCallback<BaseEntryBean<LeaveMessage>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<LeaveMessage> response, int id) {
                // Dismisses the dialog before updating the view; response.data must be non-null
                // here because totalPages and list are both read from it.
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    // The page count is reported before the list, so the view already knows
                    // totalPages when the items arrive.
                    getView().onLeaveMessageCount(response.data.totalPages);
                    getView().onLeaveMessagesLoaded(response.data.list);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<LeaveMessage> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载失败");
            }
        });
    }


    /**
     * 标记留言
     *
     * @param messageId
     */
    public void markMessageRead(String messageId) {
        HashMap<String, String> messageParams = new HashMap<>();
        messageParams.put("messageId", messageId);
        LoadingDialog2.show(context, "正在标记...");

        // Uses the same endpoint and parameters as markMessageDone; the two differ only in the
        // callbacks below.
        messageModel.loadLeaveMessageStatsB(messageParams, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                // Success, business error and transport failure all end in onLoadFailed on the
                // view for this action.
                if (getView() != null)
                    getView().onLoadFailed();
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
                if (getView() != null)
                    getView().onLoadFailed();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                if (getView() != null)
                    getView().onLoadFailed();
            }
        });
    }


    /**
     * 标记留言
     *
     * @param messageId
     */
    public void markMessageDone(String messageId) {
        HashMap<String, String> messageParams = new HashMap<>();
        messageParams.put("messageId", messageId);
        LoadingDialog2.show(context, "正在标记...");

        // Shares the endpoint with markMessageRead, but success here triggers onRefreshComplete
        // instead.
        messageModel.loadLeaveMessageStatsB(messageParams,new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                if (getView() != null) {
                    getView().onRefreshComplete();
                }
            }

            // On failure only the dialog is dismissed; the view is not notified and no toast is
            // shown.
            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
                LoadingDialog2.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
            }
        });
    }
}
