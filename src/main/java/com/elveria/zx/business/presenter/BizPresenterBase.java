package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.EmptyCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Presenter base whose view type is fixed to EmptyCallback.
 */
public class BizPresenterBase extends BasePresenter<EmptyCallback>{
}
