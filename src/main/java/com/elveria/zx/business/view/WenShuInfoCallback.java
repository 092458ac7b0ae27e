package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.WenShuInfo;

/**
 * Receives loading state changes and one loaded WenShuInfo object.
 */
public interface WenShuInfoCallback {
    void onLoadingChanged(boolean loading);

    void onWenShuLoaded(WenShuInfo wenShuInfo);
}
