package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.FindView;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Has no model and sends no requests. It only binds a FindView through BasePresenter.
 */
public class FeedbackDetailPresenter extends BasePresenter<FindView> {
    public FeedbackDetailPresenter() {

    }
}
