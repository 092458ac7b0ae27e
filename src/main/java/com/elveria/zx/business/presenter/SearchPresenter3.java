package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackSix;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Adds nothing beyond BasePresenter; it only binds ReservedCallbackSix as the view type.
 */
public class SearchPresenter3 extends BasePresenter<ReservedCallbackSix> {

}
