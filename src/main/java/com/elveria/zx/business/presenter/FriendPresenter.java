/*
 * Fetches friend info for a userTels value the caller has already built. It returns the result to
 * the FriendCallback view together with a caller-supplied tag.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.FriendServiceImpl;
import com.elveria.zx.business.api2.FriendApi;
import com.elveria.zx.business.bean.FriendInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.FriendCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FriendPresenter extends BasePresenter<FriendCallback> {
    /**
     * Created in the constructor as a FriendServiceImpl.
     */
    private FriendApi friendModel;

    public FriendPresenter() {
        friendModel = new FriendServiceImpl();
    }

    //根据手机号获取好友信息
    public void loadFriends(String users, final String tag) {
        HashMap<String, String> parameters = new HashMap<>();
        // users is sent unchanged. tag is not sent at all and is only carried through to the
        // success callback.
        parameters.put("userTels", users);
        friendModel.loadFriends(parameters, new JsonCallback<BaseEntryBean<List<FriendInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<FriendInfo>> response, int id) {
                // The view is called only for a non-null, non-empty result. An empty list, a null
                // list or either kind of failure leaves the view uncalled.
                if (getView() != null && response.data != null && response.data.size() > 0) {
                    getView().onFriendsLoaded(response.data, tag);
                }

            }

            @Override
            public void onBusinessError(BaseEntryBean<List<FriendInfo>> bean, int id) {
                super.onBusinessError(bean, id);
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
