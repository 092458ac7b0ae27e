/*
 * Receives a loaded list of FriendInfo entries through its single method.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.FriendInfo;

import java.util.List;

public interface FriendCallback2 {
    void onFriendsLoaded(List<FriendInfo> friends);
}
