package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.EmptyCallbackD;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Declares no requests of its own. It only binds EmptyCallbackD to BasePresenter.
 */
public class CompanyInfoPresenter extends BasePresenter<EmptyCallbackD> {

}
