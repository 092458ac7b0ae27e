package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.CredentialChildCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Has no model and sends no requests. It only binds a CredentialChildCallback through BasePresenter.
 */
public class CompanySearchPresenter extends BasePresenter<CredentialChildCallback> {
    public CompanySearchPresenter(){

    }
}
