/*
 * Binds the ReservedCallbackThree view type to the base presenter; declares no members.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackThree;
import com.elveria.zx.mvp.BasePresenter;

public class MessageBoxPresenter extends BasePresenter<ReservedCallbackThree> {
}
