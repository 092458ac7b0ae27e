/*
 * Holds a CompanyCreditApi repository and declares no requests, binding EmptyCallbackE to
 * BasePresenter.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.contract.CompanyCreditApi;
import com.elveria.zx.business.view.EmptyCallbackE;
import com.elveria.zx.mvp.BasePresenter;

public class CompanyCreditPresenter extends BasePresenter<EmptyCallbackE> {

    private CompanyCreditApi repository = new com.elveria.zx.business.api.CompanyCreditApi();


}
