package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.CompanyLinksCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Declares no requests. It only binds CompanyLinksCallback to BasePresenter.
 */
public class CompanyLinksPresenter extends BasePresenter<CompanyLinksCallback> {

}
