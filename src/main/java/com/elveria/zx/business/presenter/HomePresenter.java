package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.HomeCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Adds nothing beyond BasePresenter; it only binds HomeCallback as the view type.
 */
public class HomePresenter extends BasePresenter<HomeCallback> {

}
