package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.PlaceholderCallbackN;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Bound to PlaceholderCallbackN. It adds nothing to BasePresenter.
 */
public class ContactPresenter extends BasePresenter<PlaceholderCallbackN> {

}
