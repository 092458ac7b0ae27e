package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackNine;
import com.elveria.zx.mvp.BasePresenter;

//空类
public class EmptyPresenter extends BasePresenter<ReservedCallbackNine> {
}
