package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackThree;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Binds ReservedCallbackThree, like MessageBoxPresenter, and adds no requests of its own.
 */
public class MessageInboxPresenter extends BasePresenter<ReservedCallbackThree> {
}
