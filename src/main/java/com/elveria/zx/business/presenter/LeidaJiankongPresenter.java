package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.LeidaJiankongCallback;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Binds LeidaJiankongCallback to the base presenter and adds no members.
 */
public class LeidaJiankongPresenter extends BasePresenter<LeidaJiankongCallback> {
}
