package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.NearlyCompanyConditionView;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Binds NearlyCompanyConditionView to the base presenter and adds no members.
 */
public class HelpPresenter extends BasePresenter<NearlyCompanyConditionView> {
}
