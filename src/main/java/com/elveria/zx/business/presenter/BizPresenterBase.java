package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.EmptyCallbackA;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Presenter base whose view type is fixed to EmptyCallbackA.
 */
public class BizPresenterBase extends BasePresenter<EmptyCallbackA>{
}
