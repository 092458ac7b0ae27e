package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.MineCommentInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

/**
 * Receives loading state changes and MineCommentInfo items in a BaseListBean, paired with a rule
 * String.
 */
public interface MineCommentCallback {
    void onLoadingChanged(boolean loading);

    void onCommentsLoaded(BaseListBean<MineCommentInfo> list, String rule);
}
