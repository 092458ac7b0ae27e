package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.EmptyCallbackF;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Declares no requests. It only binds EmptyCallbackF to BasePresenter.
 */
public class CompanyLinksPresenter extends BasePresenter<EmptyCallbackF> {

}
