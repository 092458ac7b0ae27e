/*
 * Binds the ReservedCallbackTwo view type to the base presenter; declares no members.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackTwo;
import com.elveria.zx.mvp.BasePresenter;

public class ReportPresenter extends BasePresenter<ReservedCallbackTwo> {
}
