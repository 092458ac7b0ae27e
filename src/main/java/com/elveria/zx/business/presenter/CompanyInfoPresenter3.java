package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.SpareApi;
import com.elveria.zx.business.api2.ReservedApiFive;
import com.elveria.zx.business.view.ReservedCallbackY;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Binds the presenter base to ReservedCallbackY and holds a ReservedApiFive.
 */
public class CompanyInfoPresenter3 extends BasePresenter<ReservedCallbackY> {

    private ReservedApiFive companyInfoApi = new SpareApi();
}
