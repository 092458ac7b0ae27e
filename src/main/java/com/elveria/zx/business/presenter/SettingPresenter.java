/*
 * Keeps a SettingApi model, built as a SettingServiceImpl in the constructor, and binds an
 * EmptyCallbackL view through BasePresenter.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.SettingServiceImpl;
import com.elveria.zx.business.api.contract.SettingApi;
import com.elveria.zx.business.view.EmptyCallbackL;
import com.elveria.zx.mvp.BasePresenter;

public class SettingPresenter extends BasePresenter<EmptyCallbackL> {
    private SettingApi settingModel;

    public SettingPresenter() {
        settingModel = new SettingServiceImpl();
    }

}
