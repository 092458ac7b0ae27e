package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.EmptyCallbackG;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Declares no requests. It only binds EmptyCallbackG to BasePresenter.
 */
public class ChufaPresenter extends BasePresenter<EmptyCallbackG> {

}
