package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackTwenty;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Binds ReservedCallbackTwenty to the base presenter and adds no members.
 */
public class ReservedPresenterB extends BasePresenter<ReservedCallbackTwenty> {
}
