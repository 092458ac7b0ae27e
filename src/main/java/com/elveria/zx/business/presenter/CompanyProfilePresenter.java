package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.CompanyFinancialCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Has no members of its own. It only binds BasePresenter to CompanyFinancialCallback.
 */
public class CompanyProfilePresenter extends BasePresenter<CompanyFinancialCallback> {

}
