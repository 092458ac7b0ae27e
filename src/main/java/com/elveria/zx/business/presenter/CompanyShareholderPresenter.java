package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackTwentyThree;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Has no members of its own; it only binds the ReservedCallbackTwentyThree view type to
 * BasePresenter.
 */
public class CompanyShareholderPresenter extends BasePresenter<ReservedCallbackTwentyThree> {
}
