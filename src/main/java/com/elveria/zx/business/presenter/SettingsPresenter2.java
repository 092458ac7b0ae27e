package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.MyCompanyView;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Declares no members; it only binds the presenter base to MyCompanyView.
 */
public class SettingsPresenter2 extends BasePresenter<MyCompanyView> {
}
