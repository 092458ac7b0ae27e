/*
 * Receives a BaseListBean of FeelInterestInfo tagged with an int type, a signal for no data, and
 * notices, each indexed by position, that an item's like, follow, read or delete state changed.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface FeelInterestCallback {
    void onInterestsLoaded(int type, BaseListBean<FeelInterestInfo> list);

    void onLikeChanged(int position);

    void onFollowChanged(int position);

    void onReadChanged(int position);

    void onDeleteChanged(int position);

    void onEmpty();

}
