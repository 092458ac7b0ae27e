/*
 * Binds a presenter to NoopCallback and adds nothing to BasePresenter.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.NoopCallback;
import com.elveria.zx.mvp.BasePresenter;

public class ReportPresenter2 extends BasePresenter<NoopCallback> {

}
