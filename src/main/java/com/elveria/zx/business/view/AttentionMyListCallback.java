/*
 * Receives one BaseListBean of AttentionMyListInfo together with the page number that result
 * belongs to.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.AttentionMyListInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface AttentionMyListCallback {

    void onAttentionMyListLoaded(int attentionMyPage, BaseListBean<AttentionMyListInfo> baseListBean);
}
