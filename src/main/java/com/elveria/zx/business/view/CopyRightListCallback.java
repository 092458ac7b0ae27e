package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CopyRightInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface CopyRightListCallback {

    void onLoadingChanged(boolean loading);

    void onCopyRightsLoaded(BaseListBean<CopyRightInfo> list);
}
