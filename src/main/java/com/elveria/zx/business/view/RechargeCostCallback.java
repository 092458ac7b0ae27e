package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.RechargeCostInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

/**
 * Single-method listener that receives RechargeCostInfo items in a BaseListBean, tagged with an
 * int type.
 */
public interface RechargeCostCallback {
    void onRechargeCostsLoaded(int type, BaseListBean<RechargeCostInfo> list);
}
