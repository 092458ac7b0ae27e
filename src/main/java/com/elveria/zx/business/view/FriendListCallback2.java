/*
 * Receives a FriendInfo list, or a separate no-argument call when there are no friends to deliver.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.FriendInfo;

import java.util.List;

public interface FriendListCallback2 {
    void onFriendsLoaded(List<FriendInfo> friends);

    void onFriendsEmpty();
}
