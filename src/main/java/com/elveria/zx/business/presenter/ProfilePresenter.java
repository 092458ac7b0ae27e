package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ProfileView;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Has no model and sends no requests. It only binds a ProfileView through BasePresenter.
 */
public class ProfilePresenter extends BasePresenter<ProfileView> {
    public ProfilePresenter() {

    }
}
