/*
 * Presenter for ReservedCallbackTwentySix views with no members of its own.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackTwentySix;
import com.elveria.zx.mvp.BasePresenter;

public class ShopPresenter extends BasePresenter<ReservedCallbackTwentySix> {

}
