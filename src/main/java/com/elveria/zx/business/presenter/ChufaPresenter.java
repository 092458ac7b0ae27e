package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ChufaCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Declares no requests. It only binds ChufaCallback to BasePresenter.
 */
public class ChufaPresenter extends BasePresenter<ChufaCallback> {

}
