package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanySearchApiBase;
import com.elveria.zx.business.api2.DraftService;
import com.elveria.zx.business.view.ReservedCallbackTwentyTwo;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Holds a DraftService model and declares no requests of its own.
 */
public class DataPresenter extends BasePresenter<ReservedCallbackTwentyTwo> {
    private DraftService dataModel = new CompanySearchApiBase();
}
