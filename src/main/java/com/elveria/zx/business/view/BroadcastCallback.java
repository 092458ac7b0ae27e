/*
 * Receives a BroadcastInfo page with its page number, a count, and a deleted position.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.BroadcastInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface BroadcastCallback {
    void onListLoaded(int page, BaseListBean<BroadcastInfo> result);
    void onCount(int count);
    void onDeleted(int position);
}
