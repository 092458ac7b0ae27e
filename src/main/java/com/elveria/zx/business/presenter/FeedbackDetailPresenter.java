package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.FeedbackDetailView;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Has no model and sends no requests. It only binds a FeedbackDetailView through BasePresenter.
 */
public class FeedbackDetailPresenter extends BasePresenter<FeedbackDetailView> {
    public FeedbackDetailPresenter() {

    }
}
