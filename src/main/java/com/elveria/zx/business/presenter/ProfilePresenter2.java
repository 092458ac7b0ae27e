package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.MyOrderView;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Has no model and sends no requests. It only binds a MyOrderView through BasePresenter.
 */
public class ProfilePresenter2 extends BasePresenter<MyOrderView> {
    public ProfilePresenter2() {

    }
}
