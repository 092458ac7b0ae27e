/*
 * Receives a BaseListBean of InviteBidsInfo with no page number, and toggles a boolean loading
 * state.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.InviteBidsInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface InviteBidsCallback {

    void onInviteBidsLoaded(BaseListBean<InviteBidsInfo> baseListBean);

    void setLoading(boolean isLoading);
}
