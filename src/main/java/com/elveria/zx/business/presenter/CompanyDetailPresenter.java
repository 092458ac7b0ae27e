package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.EmptyCallbackC;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Binds EmptyCallbackC and adds no requests of its own.
 */
public class CompanyDetailPresenter extends BasePresenter<EmptyCallbackC> {
}
