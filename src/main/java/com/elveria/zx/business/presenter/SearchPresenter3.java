package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.SearchCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Adds nothing beyond BasePresenter; it only binds SearchCallback as the view type.
 */
public class SearchPresenter3 extends BasePresenter<SearchCallback> {

}
