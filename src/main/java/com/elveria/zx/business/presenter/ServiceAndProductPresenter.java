package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ServiceAndProductCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Has no members of its own. It only binds BasePresenter to ServiceAndProductCallback.
 */
public class ServiceAndProductPresenter extends BasePresenter<ServiceAndProductCallback> {

}
