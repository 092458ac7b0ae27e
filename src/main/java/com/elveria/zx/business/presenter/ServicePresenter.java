/*
 * Presenter for ReservedCallbackTwentySeven views that declares no members beyond BasePresenter.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackTwentySeven;
import com.elveria.zx.mvp.BasePresenter;

public class ServicePresenter extends BasePresenter<ReservedCallbackTwentySeven> {
}
