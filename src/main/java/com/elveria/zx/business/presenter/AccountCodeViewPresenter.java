/*
 * Holds a SupplyApiBase, typed as ReservedService, for a presenter attached to a
 * ReservedCallbackSeventeen view; the constructor creates the service.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.SupplyApiBase;
import com.elveria.zx.business.api2.ReservedService;
import com.elveria.zx.business.view.ReservedCallbackSeventeen;
import com.elveria.zx.mvp.BasePresenter;

public class AccountCodeViewPresenter extends BasePresenter<ReservedCallbackSeventeen> {

    private ReservedService api;

    public AccountCodeViewPresenter() {
        api = new SupplyApiBase();
    }


}
