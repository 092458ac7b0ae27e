/*
 * Delivers one BusinessInfo, and has onEmpty as a separate call that carries no data.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.BusinessInfo;

public interface BusinessInfoCallback {
    void onBusinessInfo(BusinessInfo businessInfo);
    void onEmpty();
}
