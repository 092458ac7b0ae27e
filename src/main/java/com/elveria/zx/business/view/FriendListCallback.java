/*
 * Receives a loaded list of FriendInfo entries and a separate refresh signal.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.FriendInfo;

import java.util.List;

public interface FriendListCallback {
    void onFriendsLoaded(List<FriendInfo> friendInfoList);

    void onRefresh();
}
