/*
 * Binds a presenter for ReservedCallbackNineteen views to an ExtraService backed by
 * CompanyErrorApiBase, which is created once in the constructor.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyErrorApiBase;
import com.elveria.zx.business.api2.ExtraService;
import com.elveria.zx.business.view.ReservedCallbackNineteen;
import com.elveria.zx.mvp.BasePresenter;

public class ReservedPresenterA extends BasePresenter<ReservedCallbackNineteen> {
    private ExtraService repository;

    public ReservedPresenterA() {
        this.repository = new CompanyErrorApiBase();
    }
}
