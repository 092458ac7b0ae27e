package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.CompanySearchView;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Has no model and sends no requests. It only binds a CompanySearchView through BasePresenter.
 */
public class CompanySearchPresenter extends BasePresenter<CompanySearchView> {
    public CompanySearchPresenter(){

    }
}
