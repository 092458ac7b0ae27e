/*
 * Paged SupplyDemandInfo listener; both the results and the loading state carry the page number
 * they refer to.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface SupplyDemandCallback {
    void onSupplyDemandsLoaded(int page, BaseListBean<SupplyDemandInfo> result);

    void setSupplyDemandLoading(int page, boolean isLoading);
}
