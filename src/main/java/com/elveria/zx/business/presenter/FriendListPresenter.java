/*
 * Looks up friends for a list of phone numbers. The numbers are joined into one comma-separated
 * userTels value and sent through a FriendListServiceImpl model. The returned FriendInfo list goes
 * to the FriendListCallback view, and both kinds of failure call the view's onRefresh instead.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.FriendListServiceImpl;
import com.elveria.zx.business.api2.FriendListApi;
import com.elveria.zx.business.bean.FriendInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.FriendListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FriendListPresenter extends BasePresenter<FriendListCallback> {
    private FriendListApi friendListModel;

    public FriendListPresenter() {
        friendListModel = new FriendListServiceImpl();
    }

    //获取好友列表
    public void loadFriendsByTels(List<String> tels) {
        // Joins the numbers in list order with no trailing comma: ["a", "b", "c"] gives "a,b,c", a
        // single entry stays as it is, and an empty list sends an empty userTels. tels must be
        // non-null.
        StringBuffer users = new StringBuffer();
        HashMap<String, String> parameters = new HashMap<>();
        int length = tels.size();
        for (int i = 0; i < length; i++) {
            users.append(tels.get(i));
            if (i < length - 1) {
                users.append(",");
            }
        }
        parameters.put("userTels", users.toString());
        friendListModel.loadFriendList(parameters, new JsonCallback<BaseEntryBean<List<FriendInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<FriendInfo>> response, int id) {
                if (getView() != null) {
                    // response.data goes to the view as received, with no null or empty check.
                    getView().onFriendsLoaded(response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<FriendInfo>> bean, int id) {
                super.onBusinessError(bean, id);
                if (getView() != null) {
                    getView().onRefresh();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onRefresh();
                }
            }
        });
    }
}
