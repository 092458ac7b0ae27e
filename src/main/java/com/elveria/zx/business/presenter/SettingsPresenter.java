package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackEight;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Adds nothing beyond BasePresenter; it only binds ReservedCallbackEight as the view type.
 */
public class SettingsPresenter extends BasePresenter<ReservedCallbackEight> {

}
