package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ContactCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Bound to ContactCallback. It adds nothing to BasePresenter.
 */
public class ContactPresenter extends BasePresenter<ContactCallback> {

}
