/*
 * Binds CompanyTrademarkListCallback to BasePresenter and declares no requests of its own.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.view.CompanyTrademarkListCallback;
import com.elveria.zx.mvp.BasePresenter;

public class TrademarkDetailPresenter extends BasePresenter<CompanyTrademarkListCallback> {

}
