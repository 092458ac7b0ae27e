/*
 * Loads pages of leave messages through messageApi and marks a single message as read through a
 * separate readApi. Both methods show LoadingDialog2 before sending and report to the
 * LeaveMessageListCallback view only while getView() is non-null. Business errors show the
 * server's errorMessage.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.LeaveMessage;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api.LeaveMessageApi;
import com.elveria.zx.business.api.MessageServiceImpl;
import com.elveria.zx.business.api2.LeaveMessageService;
import com.elveria.zx.business.view.LeaveMessageListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class LeaveMessagePresenter2 extends BasePresenter<LeaveMessageListCallback> {

    private LeaveMessageService messageApi = new LeaveMessageApi();

    /**
     * This second service is used only by markRead.
     */
    private MessageServiceImpl readApi=new MessageServiceImpl();

    public void loadLeaveMessages(int pageSize, int pageIndex) {
        HashMap map = new HashMap();
        map.put("pageSize", pageSize + "");
        map.put("pageNumber", pageIndex + "");
        // type is fixed at "0" for every list request, and callers cannot choose another.
        map.put("type", "0");
        LoadingDialog2.show(context, "正在加载...");
        messageApi.loadLeaveMessages(map, new JsonCallback<BaseEntryBean<LeaveMessage>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<LeaveMessage> leaveMessageBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                // A response whose list is null causes no view call, so neither the list nor
                // totalPages changes, though the dialog has already been dismissed.
                if (leaveMessageBaseEntryBean.data.list != null) {
                    if (getView() != null) {
                        getView().onLeaveMessagesLoaded(leaveMessageBaseEntryBean.data.list);
                        getView().onLeaveMessageCount(leaveMessageBaseEntryBean.data.totalPages);
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<LeaveMessage> leaveMessageBaseEntryBean, int id) {
                super.onBusinessError(leaveMessageBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, leaveMessageBaseEntryBean.errorMessage);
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
     * Sends messageId to loadLeaveMessageStatsB. Success asks the view for onRefreshComplete, and
     * a request failure only dismisses the dialog without showing a message.
     */
    public void markRead(String messageId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("messageId", messageId);
        LoadingDialog2.show(context, "正在标记...");
        readApi.loadLeaveMessageStatsB(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                if (getView() != null)
                    getView().onRefreshComplete();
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
            }
        });
    }
}
