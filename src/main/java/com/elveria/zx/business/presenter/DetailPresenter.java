package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackSeven;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Adds nothing beyond BasePresenter; it only binds ReservedCallbackSeven as the view type.
 */
public class DetailPresenter extends BasePresenter<ReservedCallbackSeven> {

}
