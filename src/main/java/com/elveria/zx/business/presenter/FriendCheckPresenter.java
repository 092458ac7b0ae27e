/*
 * Sends a list of phone numbers to a friend-list service and reports the matching friends to a
 * FriendListCallback2 view. The numbers are joined into one comma-separated value under a single
 * key, and the returned list goes to onFriendsLoaded; a business error and a transport failure
 * both lead to onFriendsEmpty.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.ApiMarkerBf;
import com.elveria.zx.business.api2.FriendListApi;
import com.elveria.zx.business.api.PlaceholderServiceImpl6;
import com.elveria.zx.business.api.FriendListServiceImpl;
import com.elveria.zx.business.bean.FriendInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.FriendListCallback2;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FriendCheckPresenter extends BasePresenter<FriendListCallback2>{
    private ApiMarkerBf userModel=new PlaceholderServiceImpl6();
    private FriendListApi friendModel=new FriendListServiceImpl();



    /**
     * 获取朋友列表
     * @param phoneNums
     */
    public void checkFriends(List<String> phoneNums) {
        // Builds the joined string by putting a comma after every number except the last, so
        // ["111","222","333"] becomes "111,222,333" and an empty list gives "".
        StringBuffer phoneBuffer=new StringBuffer();
        HashMap<String,String> friendParams=new HashMap<>();
        int size = phoneNums.size();
        for (int i = 0; i < size; i++) {
            phoneBuffer.append(phoneNums.get(i));
            if (i<size-1)
                phoneBuffer.append(",");
        }
        // All numbers travel in the one "userTels" parameter, so a single request covers the whole
        // list.
        friendParams.put("userTels",phoneBuffer.toString());


        friendModel.loadFriendList(friendParams, new JsonCallback<BaseEntryBean<List<FriendInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<FriendInfo>> response, int id) {
                if (getView() != null) {
                    getView().onFriendsLoaded(response.data);
                }
            }

            // Calls the base handler before telling the view there are no friends to show, and
            // does the same on transport failure below.
            @Override
            public void onBusinessError(BaseEntryBean<List<FriendInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().onFriendsEmpty();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onFriendsEmpty();
                }
            }
        });
    }
}
