package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.CompanyProfileCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Has no members of its own. It only binds BasePresenter to CompanyProfileCallback.
 */
public class CompanyProfilePresenter extends BasePresenter<CompanyProfileCallback> {

}
