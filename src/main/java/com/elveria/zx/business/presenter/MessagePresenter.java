/*
 * Adds nothing beyond BasePresenter; it only binds HomeContentCallback as the view type.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.HomeContentCallback;
import com.elveria.zx.mvp.BasePresenter;

public class MessagePresenter extends BasePresenter<HomeContentCallback> {

}
