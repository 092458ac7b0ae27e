package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.SearchApiBase;
import com.elveria.zx.business.api2.ReservedApiOne;
import com.elveria.zx.business.view.ReservedCallbackTwentyFive;
import com.elveria.zx.mvp.BasePresenter;

/**
 * Builds a SearchApiBase as its ReservedApiOne model on construction and defines no methods of its
 * own.
 */
public class DataPresenter2 extends BasePresenter<ReservedCallbackTwentyFive> {
    private ReservedApiOne dataModel;
    public DataPresenter2(){
        dataModel  = new SearchApiBase();
    }

}
