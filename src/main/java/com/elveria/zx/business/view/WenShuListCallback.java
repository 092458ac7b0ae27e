package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.WenShuInfo;

import java.util.List;

/**
 * List counterpart of WenShuInfoCallback: it receives loading changes and a List of WenShuInfo
 * entries.
 */
public interface WenShuListCallback {
    void onLoadingChanged(boolean loading);

    void onWenShuListLoaded(List<WenShuInfo> list);
}
