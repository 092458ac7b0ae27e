package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackV;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Declares no members; it only binds the presenter base to ReservedCallbackV.
 */
public class CompanyProfilePresenter2 extends BasePresenter<ReservedCallbackV> {
}
