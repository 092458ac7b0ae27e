package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.CostRecodeCallback;
import com.elveria.zx.mvp.BasePresenter;

public class CopyRightDetailPresenter extends BasePresenter<CostRecodeCallback> {
    public CopyRightDetailPresenter() {

    }

}
