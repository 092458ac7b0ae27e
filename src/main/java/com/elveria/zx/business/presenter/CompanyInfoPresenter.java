package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.CompanyInfoCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Declares no requests of its own. It only binds CompanyInfoCallback to BasePresenter.
 */
public class CompanyInfoPresenter extends BasePresenter<CompanyInfoCallback> {

}
