package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackTwentyOne;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Binds ReservedCallbackTwentyOne to the base presenter and adds no members.
 */
public class ReservedPresenterC extends BasePresenter<ReservedCallbackTwentyOne> {
}
