/*
 * Holds a CityDataApi, typed as CityService, for a presenter attached to a
 * ReservedCallbackFourteen view; the constructor creates the service.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CityDataApi;
import com.elveria.zx.business.api2.CityService;
import com.elveria.zx.business.view.ReservedCallbackFourteen;
import com.elveria.zx.mvp.BasePresenter;

public class ChargeRecordPresenter extends BasePresenter<ReservedCallbackFourteen> {

    private CityService api;

    public ChargeRecordPresenter() {
        api = new CityDataApi();
    }


}
