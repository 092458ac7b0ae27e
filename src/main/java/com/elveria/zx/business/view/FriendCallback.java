/*
 * Receives a list of FriendInfo entries together with a letter String.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.FriendInfo;

import java.util.List;

public interface FriendCallback {
    void onFriendsLoaded(List<FriendInfo> friendInfoList,String letter);
}
