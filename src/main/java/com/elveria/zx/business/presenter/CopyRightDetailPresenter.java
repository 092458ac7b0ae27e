package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.CopyRightDetailView;
import com.elveria.zx.mvp.BasePresenter;

public class CopyRightDetailPresenter extends BasePresenter<CopyRightDetailView> {
    public CopyRightDetailPresenter() {

    }

}
