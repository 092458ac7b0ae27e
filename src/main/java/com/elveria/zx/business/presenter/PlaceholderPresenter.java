package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.ReservedCallbackTwentyEight;
import com.elveria.zx.mvp.BasePresenter;

/**
 * 占位符
 */

public class PlaceholderPresenter extends BasePresenter<ReservedCallbackTwentyEight> {
}
