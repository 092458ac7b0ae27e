/*
 * Holds an InfoApi model, built as an InfoServiceImpl in the constructor, and binds an
 * EmptyCallbackJ view through BasePresenter.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.InfoServiceImpl;
import com.elveria.zx.business.api.contract.InfoApi;
import com.elveria.zx.business.view.EmptyCallbackJ;
import com.elveria.zx.mvp.BasePresenter;

public class InfoPresenter extends BasePresenter<EmptyCallbackJ> {
    private InfoApi infoModel;
    public InfoPresenter() {
        infoModel = new InfoServiceImpl();

    }
}
