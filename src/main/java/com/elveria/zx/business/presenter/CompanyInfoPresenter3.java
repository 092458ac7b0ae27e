package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.SpareApi;
import com.elveria.zx.business.api2.ReservedApiFive;
import com.elveria.zx.business.view.CompanyAtlasCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Binds the presenter base to CompanyAtlasCallback and holds a ReservedApiFive.
 */
public class CompanyInfoPresenter3 extends BasePresenter<CompanyAtlasCallback> {

    private ReservedApiFive companyInfoApi = new SpareApi();
}
