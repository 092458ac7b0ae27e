package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.DetailCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Adds nothing beyond BasePresenter; it only binds DetailCallback as the view type.
 */
public class DetailPresenter extends BasePresenter<DetailCallback> {

}
