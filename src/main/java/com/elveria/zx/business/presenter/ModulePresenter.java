/*
 * Keeps a ModuleApi model, created as a ModuleServiceImpl when the presenter is built, and binds
 * an EmptyCallbackK view through BasePresenter.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.ModuleServiceImpl;
import com.elveria.zx.business.api.contract.ModuleApi;
import com.elveria.zx.business.view.EmptyCallbackK;
import com.elveria.zx.mvp.BasePresenter;

public class ModulePresenter extends BasePresenter<EmptyCallbackK> {
    private ModuleApi moduleModel;
    public ModulePresenter() {
        moduleModel = new ModuleServiceImpl();
    }

}
