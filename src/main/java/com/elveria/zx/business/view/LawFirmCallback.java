/*
 * Paged LawFirmInfo listener in which both the results and the loading toggle are tagged with the
 * page they concern.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.LawFirmInfo;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface LawFirmCallback {

    void onLawFirmsLoaded(int page, BaseListBean<LawFirmInfo> baseListBean);

    void setLawFirmLoading(int lawFirmPage, boolean isLoading);
}
