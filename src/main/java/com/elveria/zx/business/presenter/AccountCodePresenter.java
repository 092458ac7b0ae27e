/*
 * Holds an AccountApiBase, typed as StubService, for a presenter attached to a
 * ReservedCallbackSixteen view; the constructor creates the service.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.AccountApiBase;
import com.elveria.zx.business.api2.StubService;
import com.elveria.zx.business.view.ReservedCallbackSixteen;
import com.elveria.zx.mvp.BasePresenter;

public class AccountCodePresenter extends BasePresenter<ReservedCallbackSixteen> {

    private StubService api;

    public AccountCodePresenter() {
        api = new AccountApiBase();
    }


}
