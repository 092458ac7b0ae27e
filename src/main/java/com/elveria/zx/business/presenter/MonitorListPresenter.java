/*
 * Keeps a MonitorListApi model, created as a MonitorListServiceImpl in the constructor, and binds
 * a FindRelationView through BasePresenter.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.MonitorListServiceImpl;
import com.elveria.zx.business.api.contract.MonitorListApi;
import com.elveria.zx.business.view.FindRelationView;
import com.elveria.zx.mvp.BasePresenter;

public class MonitorListPresenter extends BasePresenter<FindRelationView> {
    private MonitorListApi monitorModel;

    public MonitorListPresenter() {
        monitorModel = new MonitorListServiceImpl();
    }

}
