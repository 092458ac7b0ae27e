package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.CompanyTabCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Has no members of its own. It only binds BasePresenter to CompanyTabCallback.
 */
public class CompanyTabPresenter extends BasePresenter<CompanyTabCallback> {

}
