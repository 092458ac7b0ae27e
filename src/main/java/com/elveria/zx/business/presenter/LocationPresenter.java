/*
 * Binds the ReservedCallbackFour view type to the base presenter; declares no members.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackFour;
import com.elveria.zx.mvp.BasePresenter;

public class LocationPresenter extends BasePresenter<ReservedCallbackFour> {
}
