/*
 * Presenter bound to ReservedCallbackThirteen; all behaviour comes from BasePresenter.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackThirteen;
import com.elveria.zx.mvp.BasePresenter;

public class ProvinceCityPresenter extends BasePresenter<ReservedCallbackThirteen> {
}
