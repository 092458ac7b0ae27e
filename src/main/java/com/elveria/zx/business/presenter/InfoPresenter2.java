/*
 * Ties a ReservedCallbackOne view to the base presenter and creates one model instance as a field;
 * it declares no methods.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.ApiMarkerBd;
import com.elveria.zx.business.api.PlaceholderServiceImpl5;
import com.elveria.zx.business.view.ReservedCallbackOne;
import com.elveria.zx.mvp.BasePresenter;

public class InfoPresenter2 extends BasePresenter<ReservedCallbackOne> {
    private ApiMarkerBd model = new PlaceholderServiceImpl5();

}
