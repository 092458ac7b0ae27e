package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackFive;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Adds nothing beyond BasePresenter; it only binds ReservedCallbackFive as the view type.
 */
public class HomePresenter extends BasePresenter<ReservedCallbackFive> {

}
