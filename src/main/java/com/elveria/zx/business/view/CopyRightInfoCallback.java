package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CopyRightInfo;

public interface CopyRightInfoCallback {
    void onLoadingChanged(boolean loading);

    void onCopyRightLoaded(CopyRightInfo copyRightInfo);
}
