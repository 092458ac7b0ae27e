/*
 * Loads the increase figures for all cities through CityDataApi and hands the list to an
 * AllCityIncreaseCallback view. The request carries an empty parameter map and shows no dialog.
 * Only the two failure paths call onRefreshComplete.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CityDataApi;
import com.elveria.zx.business.api2.CityService;
import com.elveria.zx.business.bean.AllCityIncreaseInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.AllCityIncreaseCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CityIncreasePresenter extends BasePresenter<AllCityIncreaseCallback> {

    private CityService api;

    public CityIncreasePresenter() {
        api = new CityDataApi();
    }

    public void loadCityIncrease() {
        HashMap<String, String> params = new HashMap<>();
        api.getIncreaseCities(params, new JsonCallback<BaseEntryBean<List<AllCityIncreaseInfo>>>(context) {

            @Override
            public void handleSuccess(BaseEntryBean<List<AllCityIncreaseInfo>> response, int id) {
                // On success the list is passed straight through and onRefreshComplete is not
                // called here.
                if (getView() != null) getView().onAllCityIncreasesLoaded(response.data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Network and business failures both call only onRefreshComplete after the
                // JsonCallback default handling; the view is sent no new data.
                if (getView() != null) getView().onRefreshComplete();
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<AllCityIncreaseInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) getView().onRefreshComplete();
            }

        });
    }

}
