/*
 * Holds a RechargeApiBase, typed as LegacyService, for a presenter attached to a
 * ReservedCallbackFifteen view; the constructor creates the service.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.RechargeApiBase;
import com.elveria.zx.business.api2.LegacyService;
import com.elveria.zx.business.view.ReservedCallbackFifteen;
import com.elveria.zx.mvp.BasePresenter;

public class RechargeCostViewPresenter extends BasePresenter<ReservedCallbackFifteen> {

    private LegacyService api;

    public RechargeCostViewPresenter() {
        api = new RechargeApiBase();
    }

}
