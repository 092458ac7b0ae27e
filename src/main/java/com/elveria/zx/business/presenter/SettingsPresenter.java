package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.SettingsCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Adds nothing beyond BasePresenter; it only binds SettingsCallback as the view type.
 */
public class SettingsPresenter extends BasePresenter<SettingsCallback> {

}
