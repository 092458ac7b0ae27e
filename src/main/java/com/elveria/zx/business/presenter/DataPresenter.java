package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanySearchApiBase;
import com.elveria.zx.business.model.service.DataService;
import com.elveria.zx.business.view.DataCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Holds a DataService model and declares no requests of its own.
 */
public class DataPresenter extends BasePresenter<DataCallback> {
    private DataService dataModel = new CompanySearchApiBase();
}
